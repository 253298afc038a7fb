/*
 * Click handler that passes the LocomotiveDriver role to the traction vehicle screen's worker
 * finder and keeps no state of its own beyond that screen.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

/**
 * Opens the worker finder for the locomotive driver role.
 */
class LocomotiveDriverClickListener implements View.OnClickListener{
	final TractionVehicleActivity activity;

	LocomotiveDriverClickListener(TractionVehicleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showWorkerFinder(UserRole.LocomotiveDriver);
	}
}
