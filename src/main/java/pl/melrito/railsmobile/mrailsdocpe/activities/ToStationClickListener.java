/*
 * Click handler that passes StationSide.ToStation to the traction vehicle screen's station finder
 * and keeps no state of its own beyond that screen.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Opens the station finder for the destination side.
 */
class ToStationClickListener implements View.OnClickListener{
	final TractionVehicleActivity activity;

	ToStationClickListener(TractionVehicleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showStationFinder(StationSide.ToStation);
	}
}
