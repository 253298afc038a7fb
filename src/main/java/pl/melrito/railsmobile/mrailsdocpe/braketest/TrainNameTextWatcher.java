/*
 * Text watcher for the step-one train number. After every edit it copies the field's full current
 * text into the page data as both trainNoName and trainNoId, then notifies the page; the other two
 * callbacks do nothing.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.text.Editable;
import android.text.TextWatcher;

class TrainNameTextWatcher implements TextWatcher {
    final R7DocumentStep1Fragment owner;

    TrainNameTextWatcher(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is read from owner.trainNoInput rather than the Editable argument, so this
        // watcher must be attached to that same field.
        owner.page.getData().putString("trainNoName", owner.trainNoInput.getText().toString());
        owner.page.getData().putString("trainNoId", owner.trainNoInput.getText().toString());
        owner.page.notifyDataChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
