/*
 * Reloads the incident vehicle list when the refresh button is clicked and shows a success toast;
 * the reload replaces the list only when it grows.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final IncidentVehicleFragment fragment;
	RefreshClickListener(IncidentVehicleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showIncidentVehicles(true, null, false);

	}
	
}
