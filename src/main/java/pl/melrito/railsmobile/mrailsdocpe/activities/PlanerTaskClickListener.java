/*
 * Click listener that forwards every click to PlanerTaskActivity.confirmSelection, ignoring which
 * view was clicked.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class PlanerTaskClickListener implements View.OnClickListener
{
	final PlanerTaskActivity activity;

	PlanerTaskClickListener(PlanerTaskActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.confirmSelection();
	}
}
