package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class ConsignmentNotesCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
	final ConsignmentNotesActivity activity;

	ConsignmentNotesCheckedListener2(ConsignmentNotesActivity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the checked transition shows the manual entry; unchecking the button is ignored, so
		// the radio group partner handles its own state.
		if (isChecked == true) {
			activity.showFragment(false);
		}
	}
}
