/*
 * Shows validation errors on the cargo weight field as the user types. onTextChanged first clears
 * any error, then afterTextChanged sets one again if the current text still breaks a rule. Every
 * check is skipped when the activity is marked as a passive locomotive.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;

class CargoWeightWatcher implements TextWatcher {
    final TrainCarBaseActivity activity;

    CargoWeightWatcher(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        // An empty field is reported as required. This branch is checked first, so an empty field
        // never reaches the capacity check.
        if (TextUtils.isEmpty(activity.cargoWeightInput.getText()) && !activity.passiveLocomotive) {
            activity.cargoWeightLayout.setError(activity.getString(StringResourceIds.cargoWeightIsRequired));
        } else if (!activity.passiveLocomotive && activity.maxCargoWeightEnabled) {
            // Text that is not a number yet, such as "." or "-", is left without an error.
            Double cargoWeight;
            try {
                cargoWeight = Double.parseDouble(activity.cargoWeightInput.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // A null capacity turns the limit off. For example, with capacity 60.0, the text "65"
            // gives 65.0 > 60.0 and shows the over-capacity error, while "60" shows none because
            // the comparison is strict.
            if (activity.capacity != null && cargoWeight > activity.capacity) {
                activity.cargoWeightLayout.setError(activity.getString(StringResourceIds.cargoWeightIsOverCapacity));
            }
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Clearing here means the error shown always reflects the latest text and never an earlier
        // state.
        activity.cargoWeightLayout.setError(null);
    }
}
