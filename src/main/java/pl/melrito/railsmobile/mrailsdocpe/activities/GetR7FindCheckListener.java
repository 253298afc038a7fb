/*
 * Check listener that asks GetR7Activity for the fragment selected by true once its button turns
 * on.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class GetR7FindCheckListener implements CompoundButton.OnCheckedChangeListener {
	final GetR7Activity activity;

	GetR7FindCheckListener(GetR7Activity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reacts only when this button becomes checked, showing the server search.
		if (isChecked == true) {
			// The paired GetR7ChooseCheckListener passes false, and the unchecked side of a switch
			// makes no call.
			activity.showFragment(true);
		}
	}
}
