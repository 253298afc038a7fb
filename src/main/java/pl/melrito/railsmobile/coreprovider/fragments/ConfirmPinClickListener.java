/*
 * Passes the PIN dialog's confirm press to verifyPin, which checks the PIN and closes on a match.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;

class ConfirmPinClickListener implements View.OnClickListener {

	final PinConfirmDialogFragment dialog;

	ConfirmPinClickListener(PinConfirmDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override public void onClick(View view) {
		dialog.verifyPin();
	}

}
