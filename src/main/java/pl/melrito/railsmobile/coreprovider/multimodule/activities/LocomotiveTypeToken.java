/*
 * A Gson TypeToken subclass that fixes the type R7LocomotiveBase, for reading a single locomotive
 * from JSON.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7LocomotiveBase;

class LocomotiveTypeToken extends TypeToken<R7LocomotiveBase> {
    final TractionVehicleBaseActivity activity;

    LocomotiveTypeToken(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }
}
