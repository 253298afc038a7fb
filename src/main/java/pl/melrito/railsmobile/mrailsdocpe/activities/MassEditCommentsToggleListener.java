/*
 * Toggles the mass-edit comments field from a checkbox. Checking enables the field; unchecking
 * disables it and empties its text, so no stale comment stays entered.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class MassEditCommentsToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MassEditTrainCarsActivity activity;

	MassEditCommentsToggleListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.commentsInput.setEnabled(isChecked);
		if (!isChecked)
		{
			activity.commentsInput.setText("");
		}
	}
}
