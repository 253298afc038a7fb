/*
 * Forwards a button click on the train car screen to the activity's product picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Opens the product picker for the train car being edited.
 */
class TrainCarProductButtonListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarProductButtonListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TrainCarProductFieldListener makes the same call, so the button and the field share one
        // picker.
        this.activity.showProductPicker();
    }
}
