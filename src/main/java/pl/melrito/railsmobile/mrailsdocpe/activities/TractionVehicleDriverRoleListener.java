/*
 * Click handler that asks the traction vehicle activity to show its worker finder for
 * UserRole.LocomotiveDriver; it differs from the auditor listener only in the role it passes.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

class TractionVehicleDriverRoleListener implements View.OnClickListener {
    final TractionVehicleActivity activity;

    TractionVehicleDriverRoleListener(TractionVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showWorkerFinder(UserRole.LocomotiveDriver);
    }
}
