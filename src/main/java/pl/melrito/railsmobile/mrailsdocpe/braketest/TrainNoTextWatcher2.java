/*
 * Copies the train number field into the fragment's wizardStore after every edit, writes the same
 * text to trainNoName and trainNoId, and then notifies the store.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.text.Editable;
import android.text.TextWatcher;

class TrainNoTextWatcher2 implements TextWatcher {
    final LocomotiveStep1Fragment fragment;

    TrainNoTextWatcher2(LocomotiveStep1Fragment step1Fragment) {
        fragment = step1Fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads trainNoInput rather than the editable argument, so an emptied field stores an
        // empty string.
        fragment.wizardStore.getData().putString("trainNoName",
                fragment.trainNoInput.getText().toString());
        fragment.wizardStore.getData().putString("trainNoId",
                fragment.trainNoInput.getText().toString());
        fragment.wizardStore.notifyDataChanged();
    }

    /**
     * TextWatcher requires this method, and nothing is done before or during a change.
     */
    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
