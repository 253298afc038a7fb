/*
 * Five work order types, keyed by ordinal.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.models;

/**
 * Type of a work order on a vehicle. The ordinal is the key of the defect dictionary and the
 * TypeId of a vehicle's defects on the server, so the order of the constants must stay.
 */
public enum WorkOrderType {
    /**
     * The ordinals run MAINTENANCE_WORK 0, MAINTENANCE 1, DAMAGE 2, REPAIR 3, INSPECTION 4.
     */
    MAINTENANCE_WORK,
    MAINTENANCE,
    DAMAGE,
    REPAIR,
    INSPECTION
}
