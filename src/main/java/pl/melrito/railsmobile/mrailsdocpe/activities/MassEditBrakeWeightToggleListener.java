/*
 * Links the brake-weight checkbox to its input. Checking enables the field; unchecking disables it
 * and clears its text, so the save step skips brake weight.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class MassEditBrakeWeightToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MassEditTrainCarsActivity activity;

	MassEditBrakeWeightToggleListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.brakeWeightInput.setEnabled(isChecked);
		if (!isChecked)
			activity.brakeWeightInput.setText("");
	}
}
