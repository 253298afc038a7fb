/*
 * Toggle handler for the brake type choice on the mass edit screen, writing straight into the
 * activity's shared spinner field.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

import pl.melrito.railsmobile.mrailsdocpe.types.Scope;

class MassEditBrakeTypeToggleListener implements CompoundButton.OnCheckedChangeListener {
	final MassEditTrainCarsActivity activity;

	MassEditBrakeTypeToggleListener(MassEditTrainCarsActivity aActivity) {
		this.activity = aActivity;
	}

	/**
	 * Ties the brake type spinner's enabled state to this checkbox.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.brakeTypeSpinner.setEnabled(isChecked);
		// When unchecked, the spinner is reset to the All scope so a stale choice is not applied.
		if (!isChecked) {
			// setSelection takes a position, so Scope's constant order must match the spinner's
			// entries, or All will land on the wrong row.
			activity.brakeTypeSpinner.setSelection(Scope.All.ordinal());
		}
	}
}
