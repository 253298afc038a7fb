/*
 * Three plain constants, two single-letter values and All, with no data.
 */
package pl.melrito.railsmobile.mrailsdocpe.types;

public enum Scope {
    P,
    G,
    All
}
