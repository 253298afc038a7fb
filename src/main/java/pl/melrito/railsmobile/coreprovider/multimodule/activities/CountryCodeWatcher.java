/*
 * Keeps the country code field in a valid form while it is edited. Invalid text is rewritten to
 * its sanitized form, and an empty field is flagged as required.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.utils.InputValidator;

class CountryCodeWatcher implements TextWatcher {
    final TrainCarBaseActivity activity;

    CountryCodeWatcher(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        // This runs after onTextChanged has cleared the error, so a required error that is set
        // here stays visible.
        if (TextUtils.isEmpty(activity.countryCodeInput.getText())) {
            activity.countryCodeLayout.setError(activity.getString(StringResourceIds.countrycodeIsRequired));
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        activity.countryCodeLayout.setError(null);
        // setText runs this watcher again with the sanitized text. That nested call only rewrites
        // the text once more if the sanitized value still fails isValidCountryCode.
        if (!InputValidator.isValidCountryCode(charSequence.toString())) {
            String countryCodeB = InputValidator.sanitizeCountryCode(charSequence.toString());
            activity.countryCodeInput.setText(countryCodeB);
            // Moves the cursor to the end, because replacing the text would otherwise leave it out
            // of place while the user keeps typing.
            activity.countryCodeInput.setSelection(countryCodeB.length());
        }
    }
}
