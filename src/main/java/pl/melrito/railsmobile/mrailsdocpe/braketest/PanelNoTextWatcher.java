/*
 * Keeps the panel id filter in step with the panel number field on each change and, when search on
 * input is on, searches right away. Only onTextChanged does any work.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PanelNoTextWatcher implements TextWatcher {
    final FindPanelFragment fragment;

    PanelNoTextWatcher(FindPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        try {
            // Clearing the field clears the id from the filters.
            if (!TextUtils.isEmpty(fragment.panelNoInput.getText())) {
                // Text that is not an int, such as "12a" or a number outside int range, throws
                // here; the catch then leaves the earlier id in the filters and skips the search.
                fragment.searchParams.setId(Integer.parseInt(fragment.panelNoInput.getText().toString()));
            } else {
                fragment.searchParams.setId(null);
            }
            // With search on input, each accepted change sends its own request.
            if (fragment.searchOnInput) {
                fragment.searchPanels();
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
