/*
 * Click handler that passes the Auditor role to the traction vehicle screen's worker finder and
 * keeps no state of its own beyond that screen.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

/**
 * Opens the worker finder for the auditor role.
 */
class AuditorClickListener implements View.OnClickListener{
	final TractionVehicleActivity activity;

	AuditorClickListener(TractionVehicleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showWorkerFinder(UserRole.Auditor);
	}
}
