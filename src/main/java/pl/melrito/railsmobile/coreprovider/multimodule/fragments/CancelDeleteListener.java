/*
 * Handles the negative button of the delete confirmation by doing nothing more: the dialog closes
 * on its own and the list stays unchanged.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
	
	final IncidentVehicleFragment fragment;
	CancelDeleteListener(IncidentVehicleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
