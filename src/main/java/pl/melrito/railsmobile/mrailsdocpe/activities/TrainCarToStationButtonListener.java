/*
 * Forwards a button click on the train car screen to the activity's station picker for the to
 * side.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Opens the station picker for the destination side of the train car entry.
 */
class TrainCarToStationButtonListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarToStationButtonListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TrainCarToStationFieldListener makes the same call; the from-side listeners pass
        // FromStation instead.
        this.activity.showStationPicker(StationSide.ToStation);
    }
}
