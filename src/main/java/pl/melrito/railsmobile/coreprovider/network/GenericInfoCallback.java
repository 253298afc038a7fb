/*
 * Base callback for network calls. Subclasses supply the response class, override onResult for a
 * typed answer, and must handle onGenericResponse. onStart and onFinish are empty hooks that
 * subclasses can override.
 */
package pl.melrito.railsmobile.coreprovider.network;

import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;

/**
 * Receives the answer of an InfoManager call on the main thread: the answer parsed into the
 * response class goes to onData (by default on to onResult), a failed call to onGenericResponse.
 */
public abstract class GenericInfoCallback<T> {

    /**
     * Raw Class, so nothing ties it to T; keeping the two consistent is up to the subclass.
     */
    private final Class responseClass;

    public GenericInfoCallback(Class responseClass) {
        this.responseClass = responseClass;
    }

    public Class getResponseClass() {
        return responseClass;
    }

    /**
     * Called on the main thread before the request is sent.
     */
    public void onStart() {
    }

    /**
     * Called on the main thread when the call has ended, before its answer or failure is handed
     * on.
     */
    public void onFinish() {
    }

    /**
     * The cast is unchecked, so a response class that does not match T fails only when an onResult
     * override uses the value.
     */
    @SuppressWarnings("unchecked")
    public void onData(Object data) {
        onResult((T) data);
    }

    public void onResult(T result) {
    }

    public abstract void onGenericResponse(GenericResponse<Object> response);
}
