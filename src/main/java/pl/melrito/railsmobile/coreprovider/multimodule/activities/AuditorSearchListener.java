package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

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
        activity.showPersonSearch(UserRole.Auditor);
    }
}
