/*
 * Two kinds of rolling stock, keyed by ordinal.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.models;

/**
 * Kind of rail vehicle. The ordinal is the int VehicleKind sent to and read from the server (see
 * VehicleKindConverter), so the order of the constants must stay.
 */
public enum RollingStockType {
    /**
     * TrainCar is 0 and Locomotive is 1; inserting a constant before either would change those
     * values.
     */
    TrainCar,
    Locomotive
}
