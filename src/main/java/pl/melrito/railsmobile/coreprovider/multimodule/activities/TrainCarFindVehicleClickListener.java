/*
 * Click handler that opens the train car picker only when the activity's hasInitialCar flag is
 * false; the flag is read at each click, not when the handler is built.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * The car can be picked only when the screen did not start with one.
 */
class TrainCarFindVehicleClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarFindVehicleClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // With hasInitialCar true, the click does nothing.
        if (!activity.hasInitialCar) {
            activity.showTrainCarPicker();
        }
    }
}
