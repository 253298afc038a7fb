/*
 * Keeps a step's data equal to a free-text field on every edit, so typed text lands under the same
 * id and name keys a picker would fill, and readers of either key see the same value.
 */
package pl.melrito.railsmobile.mrailsdocpe.wizard;

import android.text.Editable;
import android.text.TextWatcher;

import pl.melrito.railsmobile.coreprovider.callbacks.StringCallback;

/**
 * Writes a field's text into a step's data, under its id key and its display-name key, tells the
 * step's controller, then hands the text to the callback (if any), e.g. to recompute other fields.
 */
public class ValueTextWatcher implements TextWatcher {

    private final WizardStep step;
    private final String idKey;
    private final String nameKey;
    private final StringCallback callback;

    public ValueTextWatcher(WizardStep step, String idKey, String nameKey) {
        this(step, idKey, nameKey, null);
    }

    public ValueTextWatcher(WizardStep step, String idKey, String nameKey, StringCallback callback) {
        this.step = step;
        this.idKey = idKey;
        this.nameKey = nameKey;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each change, so every keystroke rewrites both keys; an emptied field stores
        // "", not null.
        String value = editable.toString();
        step.getData().putString(idKey, value);
        step.getData().putString(nameKey, value);
        // Data is stored before notifying, so controllers that read it see the new text.
        step.notifyDataChanged();
        if (callback != null) {
            callback.onResult(value);
        }
    }
}
