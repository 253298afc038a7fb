/*
 * Click listener passed to the dialog builder for the multi-select add button. Its onClick does
 * nothing, because onStart gives that button its own View listener.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.content.DialogInterface;

class AddItemClickListener implements DialogInterface.OnClickListener {

	final ChooseDictionaryDialogFragment dialog;

	AddItemClickListener(ChooseDictionaryDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override public void onClick(DialogInterface dialog1, int which) {}

}
