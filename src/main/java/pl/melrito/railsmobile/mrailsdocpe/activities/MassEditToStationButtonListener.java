/*
 * Click listener that opens the activity's station picker for the destination side
 * (StationSide.ToStation). Whatever is picked is handled by the activity, not here.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

class MassEditToStationButtonListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditToStationButtonListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showStationPicker(StationSide.ToStation);
	}
}
