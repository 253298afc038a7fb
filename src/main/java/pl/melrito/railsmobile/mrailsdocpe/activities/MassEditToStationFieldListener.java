/*
 * Forwards a click on the mass edit destination field to the activity's station picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Same action as MassEditToStationButtonListener: opens the destination station picker.
 */
class MassEditToStationFieldListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditToStationFieldListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// ToStation selects the destination side; the from-side listeners pass FromStation to the
		// same showStationPicker method.
		activity.showStationPicker(StationSide.ToStation);
	}
}
