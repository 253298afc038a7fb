/*
 * Generic getter contract that supplies one value of type T on request.
 */
package pl.melrito.railsmobile.coreprovider.callbacks;

public interface ValueProvider<T> {
    T getValue();
}
