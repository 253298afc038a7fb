/*
 * Check listener for PlanerTaskActivity that calls showPlanerTaskFragment with true once its
 * button turns on, the counterpart of PlanerTaskChooseCheckListener; unchecking makes no call.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class PlanerTaskFindCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final PlanerTaskActivity activity;

	PlanerTaskFindCheckListener(PlanerTaskActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Acts only on the checked transition, showing the planner task fragment.
		if (isChecked)
			activity.showPlanerTaskFragment(true);
	}
}
