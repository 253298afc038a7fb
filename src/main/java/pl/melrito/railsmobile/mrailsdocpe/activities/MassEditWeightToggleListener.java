/*
 * Links the weight checkbox to its input. Checking enables the field; unchecking disables it and
 * clears its text, so the save step skips weight.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class MassEditWeightToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MassEditTrainCarsActivity activity;

	MassEditWeightToggleListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.weightInput.setEnabled(isChecked);
		if (!isChecked)
			activity.weightInput.setText("");
	}
}
