/*
 * Button handler that hands control to the vehicle entry screen's cancel path in finishCancelled.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

class FinishCancelledListener implements View.OnClickListener {
    final IncidentVehicleActivity activity;

    FinishCancelledListener(IncidentVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishCancelled();
    }
}
