/*
 * Text watcher that keeps its activity; beforeTextChanged and onTextChanged are empty, so all of
 * its work happens once an edit is complete.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Brings the brake weight and the product in line with the cargo weight after each change.
 */
class CargoWeightFormatWatcher implements TextWatcher {
    final TrainCarBaseActivity activity;

    CargoWeightFormatWatcher(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs after edits made in code too, so if adjustBrakeWeights set this field's text it would
     * be called again.
     */
    public void afterTextChanged(Editable editable) {
        activity.adjustBrakeWeights();
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
