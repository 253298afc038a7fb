/*
 * Check listener that pairs the mass edit owner checkbox with the activity's owner text field.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class MassEditOwnerToggleListener implements CompoundButton.OnCheckedChangeListener {
	final MassEditTrainCarsActivity activity;

	MassEditOwnerToggleListener(MassEditTrainCarsActivity aActivity) {
		this.activity = aActivity;
	}

	/**
	 * Enables the owner field only while checked; unchecking clears it so no leftover text is
	 * used.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The enabled state follows isChecked directly on both transitions.
		activity.ownerInput.setEnabled(isChecked);
		// Checking again enables the field, but the cleared text does not come back.
		if (!isChecked)
			activity.ownerInput.setText("");
	}
}
