/*
 * Click listener that keeps the activity it was built with and, on every click, asks that activity
 * for the person search limited to UserRole.Auditor.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

/**
 * Opens person search for the auditor role.
 */
class AuditorButtonListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    AuditorButtonListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPersonSearch(UserRole.Auditor);
    }
}
