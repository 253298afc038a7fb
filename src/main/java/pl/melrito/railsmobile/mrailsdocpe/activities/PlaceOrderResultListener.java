/*
 * Receives the PIN check result that WizardNextClickListener requests.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.AlertDialog;

import pl.melrito.railsmobile.coreprovider.fragments.PinResultListener;
import pl.melrito.railsmobile.mrailsdocpe.R;

class PlaceOrderResultListener implements PinResultListener {

	final WizardNextClickListener parent;

	PlaceOrderResultListener(WizardNextClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onPinResult(boolean isOk) {
		// A failed PIN does nothing. A correct PIN opens a submit confirmation, and only its
		// confirm button saves the document through the parent's activity, passing true.
		if (isOk) {
			new AlertDialog.Builder(parent.activity)
					.setMessage(R.string.submit_confirm_message)
					.setPositiveButton(R.string.submit_confirm_button, (dialog,which)->{
						parent.activity.saveDocument(true);
						dialog.dismiss();
					})
					.setNegativeButton(android.R.string.cancel, (dialog,which)->{
						dialog.dismiss();
					})
					.create()
					.show();
		}
	}
}
