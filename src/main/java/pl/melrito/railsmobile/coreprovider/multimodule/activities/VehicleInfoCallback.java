/*
 * Receives the vehicle details returned by the API and hands them to the vehicle screen for
 * display.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleInfo;
import pl.melrito.railsmobile.coreprovider.network.ProgressApiCallback;

class VehicleInfoCallback extends ProgressApiCallback {
    final VehicleActivity activity;

    VehicleInfoCallback(VehicleActivity activity, Class dataClass, Context context) {
        super(dataClass, context);
        this.activity = activity;
    }

    @Override
    public void onData(Object vehicleInfo) {
        // The data class passed to the constructor must be VehicleInfo, or this cast fails.
        showVehicleInfo((VehicleInfo) vehicleInfo);
    }

    @Override
    public void onGenericResponse(GenericResponse genericResponse) {
    }

    public void showVehicleInfo(VehicleInfo vehicleInfo) {
        // A null payload is skipped, so the screen keeps whatever it showed before.
        if (vehicleInfo != null) {
            activity.showVehicleInfo(vehicleInfo);
        }
    }
}
