/*
 * Receives the defect list for a vehicle from the API call and passes it to the defect screen.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDefectInfoList;
import pl.melrito.railsmobile.coreprovider.network.ProgressApiCallback;

class VehicleDefectListCallback extends ProgressApiCallback {
    final VehicleDefectActivity activity;

    VehicleDefectListCallback(VehicleDefectActivity activity, Class dataClass, Context context) {
        super(dataClass, context);
        this.activity = activity;
    }

    @Override
    public void onData(Object vehicleDefectInfoList) {
        // The cast requires the callback to be built with VehicleDefectInfoList as its data class;
        // any other type throws ClassCastException here.
        applyDefectList((VehicleDefectInfoList) vehicleDefectInfoList);
    }

    @Override
    public void onGenericResponse(GenericResponse genericResponse) {
    }

    public void applyDefectList(VehicleDefectInfoList vehicleDefectInfoList) {
        // The list is stored before showDefects is called, so the display step runs after the
        // field holds the new data.
        activity.defects = vehicleDefectInfoList;
        activity.showDefects();
    }
}
