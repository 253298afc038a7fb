/*
 * Clicking asks the owning activity to open its person search limited to
 * UserRole.LocomotiveDriver, so only people in that role are offered for selection.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

class LocomotiveDriverClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    LocomotiveDriverClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPersonSearch(UserRole.LocomotiveDriver);
    }
}
