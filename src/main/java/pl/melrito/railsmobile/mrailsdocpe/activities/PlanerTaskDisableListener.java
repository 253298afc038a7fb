package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class PlanerTaskDisableListener implements CompoundButton.OnCheckedChangeListener
{
	final PlanerTaskActivity activity;

	PlanerTaskDisableListener(PlanerTaskActivity activity)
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
