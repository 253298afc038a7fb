/*
 * Watches the owner field as the user types. Any text with a character outside the allowed set is
 * replaced by its cleaned form. Writing the cleaned text back fires this watcher again, and that
 * second pass finds valid text and stops. Only onTextChanged does any work.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.text.Editable;
import android.text.TextWatcher;

import pl.melrito.railsmobile.coreprovider.utils.InputValidator;

/**
 * Rewrites the owner field whenever its text fails the input check.
 */
class TrainCarOwnerFormatWatcher implements TextWatcher {
    final TrainCarBaseActivity activity;

    TrainCarOwnerFormatWatcher(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Valid text returns early, which ends the re-entry from setText below.
        if (!InputValidator.isValidInput(charSequence.toString())) {
            // The disallowed characters are removed, e.g. "AB#12" becomes "AB12"; the result
            // passes isValidInput.
            String ownerInput = InputValidator.sanitizeInput(charSequence.toString());
            activity.ownerInput.setText(ownerInput);
            // Puts the cursor at the end after replacing the text.
            activity.ownerInput.setSelection(ownerInput.length());
        }
    }
}
