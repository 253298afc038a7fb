/*
 * Checkbox listener for the mass-edit consignment number. Checking enables the field and shows its
 * find button; unchecking disables the field, hides the button and clears both the text and the
 * chosen note id.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;
import android.widget.CompoundButton;

class MassEditConsignmentNoToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MassEditTrainCarsActivity activity;

	MassEditConsignmentNoToggleListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.consignmentNoInput.setEnabled(isChecked);
		if (!isChecked)
		{
			// The note id is nulled along with the text, so a disabled field carries neither a
			// visible nor a hidden value.
			activity.consignmentNoId = null;
			activity.consignmentNoInput.setText("");
			activity.btnFindConsignmentNote.setVisibility(View.GONE);
		}
		else
		{
			activity.btnFindConsignmentNote.setVisibility(View.VISIBLE);
		}
	}
}
