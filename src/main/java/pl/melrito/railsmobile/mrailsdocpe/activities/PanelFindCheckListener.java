/*
 * Check listener for PanelActivity's other option: once its button turns on it calls
 * showPanelFragment with true, the counterpart of PanelChooseCheckListener's false.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class PanelFindCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final PanelActivity activity;

	PanelFindCheckListener(PanelActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Reacts only to becoming checked, so unchecking the paired option does not trigger it a
		// second time.
		if (isChecked)
			activity.showPanelFragment(true);
	}
}
