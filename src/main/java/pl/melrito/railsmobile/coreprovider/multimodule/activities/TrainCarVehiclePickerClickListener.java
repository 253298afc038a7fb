/*
 * Click handler that always opens the activity's train car picker, whatever the field holds.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Opens the train car picker.
 */
class TrainCarVehiclePickerClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarVehiclePickerClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showTrainCarPicker();
    }
}
