package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Second trigger for the vehicle picker, identical to the refresh listener.
 */
class TrainCarReloadListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarReloadListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showVehiclePicker();
    }
}
