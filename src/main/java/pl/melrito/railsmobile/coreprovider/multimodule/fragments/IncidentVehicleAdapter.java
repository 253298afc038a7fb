/*
 * Specializes the shared incident vehicle adapter so that a row's action click asks the owning
 * fragment to confirm deleting that row's vehicle.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.content.Context;
import android.view.View;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;

class IncidentVehicleAdapter extends pl.melrito.railsmobile.coreprovider.multimodule.adapter.IncidentVehicleAdapter {

	final IncidentVehicleFragment fragment;
	IncidentVehicleAdapter(IncidentVehicleFragment fragment, Context activity,
			List<IncidentVehicle> incidentVehicles) {
		super(activity, incidentVehicles);
		this.fragment = fragment;
		
	}
	
	@Override
	protected void onActionClick(View v, int position) {
		// The position indexes the fragment's list, the same list showIncidentVehicles passes to
		// this adapter, so rows and vehicles line up.
		fragment.askDeleteIncidentVehicle(fragment.incidentVehicles.get(position));

	}
	
}
