/*
 * Links the cargo-weight checkbox to its input. Checking enables the field; unchecking disables it
 * and clears its text, so the save step skips cargo weight.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class MassEditCargoWeightToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MassEditTrainCarsActivity activity;

	MassEditCargoWeightToggleListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.cargoWeightInput.setEnabled(isChecked);
		if (!isChecked)
			activity.cargoWeightInput.setText("");
	}
}
