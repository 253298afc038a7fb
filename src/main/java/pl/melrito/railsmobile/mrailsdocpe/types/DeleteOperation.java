/*
 * A single constant, Delete, with no data or behavior.
 */
package pl.melrito.railsmobile.mrailsdocpe.types;

public enum DeleteOperation {
    Delete
}
