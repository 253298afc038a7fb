/*
 * Mirrors the panel id field into searchParams as an integer on every text change, and clears it
 * to null when the field is empty. This watcher never starts a search.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class R7PanelIdWatcher implements TextWatcher {
    final FindR7DocsFragment fragment;

    R7PanelIdWatcher(FindR7DocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        try {
            // Empty text clears the panel id from the parameters.
            if (!TextUtils.isEmpty(fragment.panelIdView.getText())) {
                // Text that is not a valid int, such as "12a" or a number above Integer.MAX_VALUE,
                // throws a NumberFormatException, which is caught below. The previous panel id
                // then stays: typing "12" and then "12a" leaves 12.
                fragment.searchParams.setPanelId(Integer.parseInt(fragment.panelIdView.getText().toString()));
            } else {
                fragment.searchParams.setPanelId(null);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
