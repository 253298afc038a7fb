/*
 * Two plain constants marking the from station or the to station.
 */
package pl.melrito.railsmobile.mrailsdocpe.types;

public enum StationSide {
    FromStation,
    ToStation
}
