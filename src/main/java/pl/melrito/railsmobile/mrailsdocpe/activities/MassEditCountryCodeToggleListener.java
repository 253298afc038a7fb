/*
 * Checkbox listener that enables the mass-edit country code field when checked. When unchecked, it
 * disables the field and clears its text so no old code stays behind.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class MassEditCountryCodeToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MassEditTrainCarsActivity activity;

	MassEditCountryCodeToggleListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.countryCodeInput.setEnabled(isChecked);
		if (!isChecked)
		{
			activity.countryCodeInput.setText("");
		}
	}
}
