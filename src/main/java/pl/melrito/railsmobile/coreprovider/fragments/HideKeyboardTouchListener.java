/*
 * Hides the search field's soft keyboard whenever the dictionary list is touched.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.MotionEvent;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class HideKeyboardTouchListener implements View.OnTouchListener {

	final ChooseDictionaryDialogFragment dialog;

	HideKeyboardTouchListener(ChooseDictionaryDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override public boolean onTouch(View view, MotionEvent event) {
		ViewUtils.hideKeyboard(dialog.getDialog(), dialog.searchInput);
		// Returning false leaves the touch unconsumed, so the list still scrolls and still
		// receives item clicks.
		return false;
	}

}
