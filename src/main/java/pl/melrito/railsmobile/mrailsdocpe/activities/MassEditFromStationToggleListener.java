/*
 * Checkbox listener for the mass-edit from-station. Checking enables the field and shows its find
 * button; unchecking disables it, hides the button and clears the station.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;
import android.widget.CompoundButton;

class MassEditFromStationToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MassEditTrainCarsActivity activity;

	MassEditFromStationToggleListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.fromStationInput.setEnabled(isChecked);
		if (!isChecked)
		{
			// The hidden station id is reset together with the text, so no id outlives the cleared
			// name.
			activity.fromStationId = null;
			activity.fromStationInput.setText("");
			activity.btnFindFromStation.setVisibility(View.GONE);
		}
		else
		{
			activity.btnFindFromStation.setVisibility(View.VISIBLE);
		}
	}
}
