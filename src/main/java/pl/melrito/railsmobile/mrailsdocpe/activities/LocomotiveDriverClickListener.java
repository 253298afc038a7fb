package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

/**
 * Switches the employee role to locomotive driver.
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
