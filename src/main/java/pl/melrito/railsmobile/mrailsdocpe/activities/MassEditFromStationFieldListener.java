/*
 * Forwards a click on the mass edit origin field to the activity's shared station picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Opens the station picker for the origin side of the mass edit.
 */
class MassEditFromStationFieldListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditFromStationFieldListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// FromStation tells the picker which side to fill; MassEditToStationFieldListener passes
		// ToStation instead.
		activity.showStationPicker(StationSide.FromStation);
	}
}
