/*
 * Click listener that forwards every click to PanelActivity.confirmSelection, ignoring which view
 * was clicked.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class PanelActivityClickListener implements View.OnClickListener
{
	final PanelActivity activity;

	PanelActivityClickListener(PanelActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.confirmSelection();

	}
}
