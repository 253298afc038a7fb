/*
 * Forwards a mass edit button click to the activity's station picker, fixed to the from side.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Click handler that opens the station finder for the from side.
 */
class MassEditFromStationButtonListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditFromStationButtonListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// MassEditFromStationFieldListener makes this same call, so the button and the field open
		// one picker.
		activity.showStationPicker(StationSide.FromStation);
	}
}
