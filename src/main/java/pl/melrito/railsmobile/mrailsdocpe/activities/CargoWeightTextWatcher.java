/*
 * Text watcher on the cargo weight field of the train car screen.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the brake weight of the train car screen whenever the cargo weight changes.
 */
class CargoWeightTextWatcher implements TextWatcher {
    final TrainCarActivity activity;

    CargoWeightTextWatcher(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including programmatic setText, so the brake weight always
        // follows the field.
        activity.updateBrakeWeight();
    }
}
