/*
 * Reloads the dictionary list as the search text changes. ChooseDictionaryDialogFragment installs
 * it only when search-while-typing is enabled.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

	final ChooseDictionaryDialogFragment dialog;

	SearchTextWatcher(ChooseDictionaryDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Searches on an empty field or at three or more characters. Typing a and ab does nothing,
		// abc reloads, and clearing back to empty reloads the whole list.
		if (dialog.adapter != null && (s.length() == 0 || s.length() >= 3)) {
			if (dialog.loadItems()) {
				dialog.adapter.notifyDataSetChanged();
				dialog.dictionaryList.setAdapter(dialog.adapter);
			}
		}
	}

	@Override public void afterTextChanged(Editable s) {
	}

}
