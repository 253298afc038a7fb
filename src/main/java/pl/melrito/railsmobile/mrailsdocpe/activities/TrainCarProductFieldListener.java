/*
 * Lets a click on the train car product field open the activity's product picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Alternate trigger for the product picker on the train car screen.
 */
class TrainCarProductFieldListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarProductFieldListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, and the picker takes no argument.
        this.activity.showProductPicker();
    }
}
