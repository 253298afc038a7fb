/*
 * Click forwarder that reopens TrainCarActivity's vehicle picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Opens the vehicle picker for the train car screen.
 */
class TrainCarPickerReopenListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarPickerReopenListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The picker opens whatever hasExistingCar holds, unlike the guarded path in
        // TrainCarFindButtonListener.
        this.activity.showVehiclePicker();
    }
}
