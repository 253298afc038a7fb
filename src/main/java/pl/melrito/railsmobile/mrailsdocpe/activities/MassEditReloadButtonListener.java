package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Same action as MassEditReloadListener: opens the product picker.
 */
class MassEditReloadButtonListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditReloadButtonListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showProductPicker();
	}
}
