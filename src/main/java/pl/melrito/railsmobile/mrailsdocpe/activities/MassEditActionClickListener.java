package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Click handler that opens the consignment note picker.
 */
class MassEditActionClickListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditActionClickListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showConsignmentNotePicker();
	}
}
