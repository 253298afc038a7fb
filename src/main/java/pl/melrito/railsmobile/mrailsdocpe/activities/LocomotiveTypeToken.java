/*
 * Gson TypeToken that captures R7Locomotive as a JSON conversion target and holds the
 * TractionVehicleActivity it was created for.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveTypeToken extends com.google.gson.reflect.TypeToken<R7Locomotive> {
    final TractionVehicleActivity activity;

    LocomotiveTypeToken(TractionVehicleActivity activity) {
        super();
        this.activity = activity;
    }
}
