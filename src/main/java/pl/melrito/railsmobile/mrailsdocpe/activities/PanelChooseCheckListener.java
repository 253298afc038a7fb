/*
 * Check listener for one of PanelActivity's two options: once its button turns on it calls
 * showPanelFragment with false, while PanelFindCheckListener passes true for the other option.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class PanelChooseCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final PanelActivity activity;

	PanelChooseCheckListener(PanelActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Reacts only to becoming checked; the enable listener handles the other option.
		if (isChecked)
			activity.showPanelFragment(false);
	}
}
