/*
 * Lets a click on the car number field open TrainCarActivity's vehicle picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Second trigger for the vehicle picker, identical to the refresh listener.
 */
class TrainCarNumberFieldListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarNumberFieldListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This opens the picker whatever hasExistingCar holds, unlike TrainCarFindButtonListener.
        this.activity.showVehiclePicker();
    }
}
