/*
 * Checkbox listener for the mass-edit to-station. Checking enables the field and shows its find
 * button; unchecking disables it, hides the button and clears the station.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;
import android.widget.CompoundButton;

class MassEditToStationToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MassEditTrainCarsActivity activity;

	MassEditToStationToggleListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.toStationInput.setEnabled(isChecked);
		if (!isChecked)
		{
			// The hidden station id is reset together with the text, so no id outlives the cleared
			// name.
			activity.toStationId = null;
			activity.toStationInput.setText("");
			activity.btnFindToStation.setVisibility(View.GONE);
		}
		else
		{
			activity.btnFindToStation.setVisibility(View.VISIBLE);
		}
	}
}
