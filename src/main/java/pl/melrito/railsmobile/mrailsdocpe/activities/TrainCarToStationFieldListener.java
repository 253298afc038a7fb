/*
 * Forwards a click on the train car destination field to the activity's station picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Alternate trigger for the destination station picker on the train car screen.
 */
class TrainCarToStationFieldListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarToStationFieldListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ToStation selects the side the picker fills, matching the call in
        // TrainCarToStationButtonListener.
        this.activity.showStationPicker(StationSide.ToStation);
    }
}
