/*
 * Lists the four station code kinds; renaming a constant also renames the column it refers to.
 */
package pl.melrito.railsmobile.coreprovider.business;

/**
 * The codes a station carries; each name is also the station table's column holding that code.
 */
public enum StationCodeType {
    UicCode, SlkCode, PlkCode, DeCode
}
