/*
 * Passes a click to the vehicle entry screen's saveIncidentVehicle routine, which does any
 * validation and handles the result.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final IncidentVehicleActivity activity;

    SaveClickListener(IncidentVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveIncidentVehicle();
    }
}
