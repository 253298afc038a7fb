/*
 * Generic setter contract that accepts one value of type T from its caller.
 */
package pl.melrito.railsmobile.coreprovider.callbacks;

public interface ValueConsumer<T> {
    void setValue(T value);
}
