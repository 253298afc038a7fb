/*
 * Rewrites the series input into an accepted form whenever the typed text fails validation.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.text.Editable;
import android.text.TextWatcher;

import pl.melrito.railsmobile.coreprovider.utils.InputValidator;

class TrainCarFormatWatcherA implements TextWatcher {
    final TrainCarBaseActivity activity;

    TrainCarFormatWatcherA(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Text that passes validation is left alone. Invalid text is replaced with its sanitized
        // form, and because setText calls this watcher again, that nested call changes nothing
        // when the sanitized text is valid.
        if (!InputValidator.isValidInput(charSequence.toString())) {
            String seriesInput = InputValidator.sanitizeInput(charSequence.toString());
            activity.seriesInput.setText(seriesInput);
            // Puts the cursor at the end of the replaced text so that typing continues after it.
            activity.seriesInput.setSelection(seriesInput.length());
        }
    }
}
