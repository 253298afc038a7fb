/*
 * Closes the PIN dialog when its cancel button is pressed, without calling the result listener.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;

class CancelPinClickListener implements View.OnClickListener {

	final PinConfirmDialogFragment dialog;

	CancelPinClickListener(PinConfirmDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override public void onClick(View view) {
		dialog.dismiss();
	}

}
