/*
 * Handles the single-select positive button. With an item chosen or allowEmpty set, it reports
 * secondaryIndex with flag false and closes the dialog; otherwise it shows a toast and stays open.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

class SelectSingleClickListener implements View.OnClickListener {

	final ChooseDictionaryDialogFragment dialog;
	final android.support.v7.app.AlertDialog alertDialog;

	SelectSingleClickListener(ChooseDictionaryDialogFragment dialog, android.support.v7.app.AlertDialog alertDialog) {
		this.dialog = dialog;
		this.alertDialog = alertDialog;
	}

	@Override public void onClick(View view) {
		if (dialog.selectedItem != null || dialog.allowEmpty) {
			dialog.dictionaryListener.onItemSelected(dialog, dialog.secondaryIndex, false);
			alertDialog.dismiss();
		} else {
			ToastUtil.showToast(dialog.getString(StringResourceIds.firstSelectItem));
		}
	}

}
