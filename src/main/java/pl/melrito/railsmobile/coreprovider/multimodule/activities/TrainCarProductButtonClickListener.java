/*
 * Click handler for the product button; every click calls the activity's showProductPicker.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Opens the product picker.
 */
class TrainCarProductButtonClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarProductButtonClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showProductPicker();
    }
}
