package pl.melrito.railsmobile.coreprovider.dto;

/**
 * A call to the business server that gave no usable answer: the HTTP error, the lost connection
 * or the unreadable answer, as a message. T is the answer type the call asked for.
 */
public class GenericResponse<T> {

    private final String errorMessage;

    public GenericResponse(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
