/*
 * Thin forwarder from a mass edit view click to the activity's picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Click handler that opens the consignment note picker.
 */
class MassEditConsignmentNoteButtonListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditConsignmentNoteButtonListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The clicked view is not used, so any view can share this listener.
		activity.showConsignmentNotePicker();
	}
}
