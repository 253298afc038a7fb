/*
 * Mirrors the train number field into searchParams on every text change. Non-empty text is stored
 * as typed and empty text becomes null. This watcher never starts a search.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.net.ParseException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class R7TrainNoWatcher implements TextWatcher {
    final FindR7DocsFragment fragment;

    R7TrainNoWatcher(FindR7DocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        try {
            // Empty text clears the train number from the parameters.
            if (!TextUtils.isEmpty(fragment.trainNoView.getText())) {
                // TextUtils.isEmpty only checks for null or zero length, so text made only of
                // spaces counts as non-empty and is stored unchanged.
                fragment.searchParams.setTrainNo(fragment.trainNoView.getText().toString());
            } else {
                fragment.searchParams.setTrainNo(null);
            }
        } catch (ParseException e) {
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
