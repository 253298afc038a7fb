package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.multimodule.models.WorkerRole;

/**
 * Opens person search for the locomotive driver role.
 */
class LocomotiveDriverClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    LocomotiveDriverClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPersonSearch(WorkerRole.LocomotiveDriver);
    }
}
