/*
 * Click listener for the mass-edit screen whose onClick does nothing, so a click on its view has
 * no effect.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class MassEditNoOpListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditNoOpListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// no action
	}
}
