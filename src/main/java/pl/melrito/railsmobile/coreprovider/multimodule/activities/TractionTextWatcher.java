/*
 * Keeps the activity's auditor state in step with free text typed into the auditor field.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.text.Editable;
import android.text.TextWatcher;

class TractionTextWatcher implements TextWatcher {
    final TractionVehicleBaseActivity activity;

    TractionTextWatcher(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any edit drops the stored id, so a typed name is never paired with an id chosen earlier.
        // Because setText on the watched field also fires this, an id has to be assigned after the
        // text is set.
        activity.auditorId = null;
        activity.auditorName = charSequence.toString();
    }
}
