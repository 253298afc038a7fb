/*
 * Gson TypeToken that captures ArrayList<R7Locomotive> so the generic list type survives erasure
 * during JSON conversion; it holds the TractionVehicleActivity it was created for.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveListTypeToken3 extends com.google.gson.reflect.TypeToken<ArrayList<R7Locomotive>> {
    final TractionVehicleActivity activity;

    LocomotiveListTypeToken3(TractionVehicleActivity activity) {
        super();
        this.activity = activity;
    }
}
