package pl.melrito.railsmobile.coreprovider.multimodule.models;

/**
 * Status of a main-app document that stays open until closed (a locomotive take-over, "TOL"):
 * stored as the ordinal.
 */
public enum OpenStatus {
    Open
}
