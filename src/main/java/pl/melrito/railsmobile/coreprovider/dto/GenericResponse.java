package pl.melrito.railsmobile.coreprovider.dto;

/**
 * A call to the business server that gave no usable answer (an HTTP error, a lost connection or
 * an answer that does not parse). T is the answer type the call asked for.
 */
public class GenericResponse<T> {
}
