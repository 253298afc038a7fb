/*
 * Check listener for the choose option on the consignment notes screen; a check shows the fragment
 * with false.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class ConsignmentNotesChooseCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ConsignmentNotesActivity activity;

	ConsignmentNotesChooseCheckListener(ConsignmentNotesActivity aActivity) {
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
