/*
 * Six plain actions: preview, edit, print, and beginning, continuing or ending a ride.
 */
package pl.melrito.railsmobile.mrailsdocpe.types;

public enum DocumentAction {
    Preview,
    Edit,
    Print,
    BeginRide,
    ContinueRide,
    EndRide
}
