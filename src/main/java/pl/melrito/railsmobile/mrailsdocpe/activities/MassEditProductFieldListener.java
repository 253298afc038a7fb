/*
 * Lets the product field itself open the mass edit product picker, next to the button.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Same action as MassEditProductButtonListener: opens the product picker.
 */
class MassEditProductFieldListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditProductFieldListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// No argument is passed here, unlike the station pickers, which take a StationSide.
		activity.showProductPicker();
	}
}
