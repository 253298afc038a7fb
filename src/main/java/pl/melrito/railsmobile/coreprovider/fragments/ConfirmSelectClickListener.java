/*
 * Handles the multi-select add button. When an item is chosen or allowEmpty is set, it reports
 * primaryIndex with the flag true and closes the dialog; otherwise a toast asks for a selection
 * and the dialog stays open.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

class ConfirmSelectClickListener implements View.OnClickListener {

	final ChooseDictionaryDialogFragment dialog;
	final android.support.v7.app.AlertDialog alertDialog;

	ConfirmSelectClickListener(ChooseDictionaryDialogFragment dialog, android.support.v7.app.AlertDialog alertDialog) {
		this.dialog = dialog;
		this.alertDialog = alertDialog;
	}

	@Override public void onClick(View view) {
		if (dialog.selectedItem != null || dialog.allowEmpty) {
			dialog.dictionaryListener.onItemSelected(dialog, dialog.primaryIndex, true);
			alertDialog.dismiss();
		} else {
			ToastUtil.showToast(dialog.getString(StringResourceIds.firstSelectItem));
		}
	}

}
