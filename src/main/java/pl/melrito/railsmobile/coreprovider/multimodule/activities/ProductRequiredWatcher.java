package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;

/**
 * Flags the product as required when empty, unless passiveLocomotive is set.
 */
class ProductRequiredWatcher implements TextWatcher {
    final TrainCarBaseActivity activity;

    ProductRequiredWatcher(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(activity.productInput.getText()) && !activity.passiveLocomotive) {
            activity.productLayout.setError(activity.getString(StringResourceIds.productIsRequired));
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Clears the error on each edit; afterTextChanged sets it again if still empty.
        activity.productLayout.setError(null);
    }
}
