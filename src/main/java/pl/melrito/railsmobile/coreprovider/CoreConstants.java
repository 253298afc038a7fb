/*
 * Declares an empty final class with no members.
 */
package pl.melrito.railsmobile.coreprovider;

public final class CoreConstants {
}
