/*
 * Handles the multi-select add-next button. It needs a tapped item, reports it with primaryIndex
 * and flag false, and closes the dialog. Without a selection it shows a toast and stays open;
 * allowEmpty is not checked here.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

class SelectItemClickListener implements View.OnClickListener {

	final ChooseDictionaryDialogFragment dialog;
	final android.support.v7.app.AlertDialog alertDialog;

	SelectItemClickListener(ChooseDictionaryDialogFragment dialog, android.support.v7.app.AlertDialog alertDialog) {
		this.dialog = dialog;
		this.alertDialog = alertDialog;
	}

	@Override public void onClick(View view) {
		if (dialog.selectedItem != null) {
			dialog.dictionaryListener.onItemSelected(dialog, dialog.primaryIndex, false);
			alertDialog.dismiss();
		} else {
			ToastUtil.showToast(dialog.getString(StringResourceIds.firstSelectItem));
		}
	}

}
