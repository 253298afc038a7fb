/*
 * Reloads the list while typing once the text is empty or at least three characters long; for
 * example, typing a or ab does nothing, while abc or a cleared box reloads.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final ChooseCompositionActivity activity;

    SearchTextWatcher(ChooseCompositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0 || s.length() >= 3) {
            activity.loadCompositions();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
