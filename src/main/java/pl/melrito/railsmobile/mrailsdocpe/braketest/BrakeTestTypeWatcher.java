/*
 * Copies each edit of the brake test type field into the owning fragment's wizard data. The same
 * text is stored under both the name key and the id key, and then notifyDataChanged signals the
 * change.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.text.Editable;
import android.text.TextWatcher;

class BrakeTestTypeWatcher implements TextWatcher {
    final BtcDocumentStep1Fragment owner;

    BrakeTestTypeWatcher(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every keystroke and stores the field's whole current text, not only the
        // changed range, so the stored value always matches the field.
        owner.wizardData.getData().putString("brakeTestTypeName", s.toString());
        owner.wizardData.getData().putString("brakeTestTypeId", s.toString());
        owner.wizardData.notifyDataChanged();
    }
}
