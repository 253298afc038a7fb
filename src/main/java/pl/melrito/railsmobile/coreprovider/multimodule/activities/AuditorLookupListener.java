package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.multimodule.models.WorkerRole;

/**
 * Opens person search for the auditor role.
 */
class AuditorLookupListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    AuditorLookupListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPersonSearch(WorkerRole.Auditor);
    }
}
