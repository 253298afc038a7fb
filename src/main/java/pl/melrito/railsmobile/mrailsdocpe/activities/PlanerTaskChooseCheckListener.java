/*
 * Check listener for PlanerTaskActivity that calls showPlanerTaskFragment with false once its
 * button turns on; PlanerTaskFindCheckListener passes true, so the pair switches between the two
 * modes.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class PlanerTaskChooseCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final PlanerTaskActivity activity;

	PlanerTaskChooseCheckListener(PlanerTaskActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Acts only on the checked transition, hiding the planner task fragment.
		if (isChecked)
			activity.showPlanerTaskFragment(false);
	}
}
