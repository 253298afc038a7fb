/*
 * Closes the brake weights dialog when its cancel button is clicked, without touching the stored
 * weights or calling the callback.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final BrakeWeightsDialogFragment dialogFragment;
	DismissDialogListener(BrakeWeightsDialogFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
