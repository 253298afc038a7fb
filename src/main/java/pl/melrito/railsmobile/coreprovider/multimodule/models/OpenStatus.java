/*
 * Single-constant document status.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.models;

/**
 * Status of a locomotive take-over (TOL) document; the ordinal is the document's Status.
 */
public enum OpenStatus {
    /**
     * As the only constant, Open always has ordinal 0.
     */
    Open
}
