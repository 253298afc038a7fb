/*
 * Text watcher for the train number on the BTC step-one fragment. On each change it stores the new
 * text under trainNoId in wizardData and notifies it; nothing happens before or after the change.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.text.Editable;
import android.text.TextWatcher;

class TrainNoTextWatcher implements TextWatcher {
    final BtcDocumentStep1Fragment owner;

    TrainNoTextWatcher(BtcDocumentStep1Fragment btcDocumentStep1Fragment) {
        this.owner = btcDocumentStep1Fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // charSequence holds the field's whole text after the edit, not just the inserted part, so
        // the stored value matches the field.
        owner.wizardData.getData().putString("trainNoId", charSequence.toString());
        owner.wizardData.getData().putString("trainNoId", charSequence.toString());
        owner.wizardData.notifyDataChanged();
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
