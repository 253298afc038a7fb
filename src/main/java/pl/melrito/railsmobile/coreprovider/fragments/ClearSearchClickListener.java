/*
 * Empties the search field. When the search watcher is installed, the empty text then reloads the
 * full list.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

	final ChooseDictionaryDialogFragment dialog;

	ClearSearchClickListener(ChooseDictionaryDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override public void onClick(View view) {
		dialog.searchInput.setText("");
	}

}
