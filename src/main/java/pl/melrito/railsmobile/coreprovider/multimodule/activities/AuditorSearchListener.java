package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.multimodule.models.WorkerRole;

/**
 * Opens person search for the auditor role.
 */
class AuditorSearchListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    AuditorSearchListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPersonSearch(WorkerRole.Auditor);
    }
}
