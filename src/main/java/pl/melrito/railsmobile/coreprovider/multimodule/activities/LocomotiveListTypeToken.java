/*
 * A Gson TypeToken subclass that fixes the generic type ArrayList<R7LocomotiveBase>, so a JSON
 * array can be read back as that typed list.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7LocomotiveBase;

class LocomotiveListTypeToken extends TypeToken<ArrayList<R7LocomotiveBase>> {
    final TractionVehicleBaseActivity activity;

    LocomotiveListTypeToken(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }
}
