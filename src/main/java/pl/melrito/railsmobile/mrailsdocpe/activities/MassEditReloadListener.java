package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Opens the product picker on click.
 */
class MassEditReloadListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditReloadListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showProductPicker();
	}
}
