package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class GetR7UncheckedListener implements CompoundButton.OnCheckedChangeListener {
	final GetR7Activity activity;

	GetR7UncheckedListener(GetR7Activity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reacts only when this button becomes checked, requesting R7 documents with the false
		// flag.
		if (isChecked == true) {
			activity.requestR7Document(false);
		}
	}
}
