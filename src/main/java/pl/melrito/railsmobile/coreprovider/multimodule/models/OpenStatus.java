package pl.melrito.railsmobile.coreprovider.multimodule.models;

/**
 * Status of a take-over (TOL) document in the main app's document table, stored as the ordinal:
 * an open take-over has status 0.
 */
public enum OpenStatus {
    Open
}
