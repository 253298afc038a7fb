package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

/**
 * Switches the employee role to auditor.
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
