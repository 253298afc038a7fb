/*
 * Forwards a mass edit button click to the activity's product picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Opens the product picker on click.
 */
class MassEditProductButtonListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditProductButtonListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The clicked view is ignored, and MassEditProductFieldListener makes the same call.
		activity.showProductPicker();
	}
}
