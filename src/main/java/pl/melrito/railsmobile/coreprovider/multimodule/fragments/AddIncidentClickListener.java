/*
 * Forwards clicks on the add button of an incident vehicle list to its fragment, which opens the
 * add screen and waits for a result.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.view.View;

class AddIncidentClickListener implements View.OnClickListener {

	final IncidentVehicleFragment fragment;
	AddIncidentClickListener(IncidentVehicleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startAddIncidentVehicle();
		
	}
	
}
