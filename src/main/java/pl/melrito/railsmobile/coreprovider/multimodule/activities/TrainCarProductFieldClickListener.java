/*
 * Click handler for the product field; a tap opens the same product picker as the button.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Opens the product picker.
 */
class TrainCarProductFieldClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarProductFieldClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showProductPicker();
    }
}
