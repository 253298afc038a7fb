package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Opens the vehicle picker for the train car screen.
 */
class TrainCarRefreshListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarRefreshListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showVehiclePicker();
    }
}
