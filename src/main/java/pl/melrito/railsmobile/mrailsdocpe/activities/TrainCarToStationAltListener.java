package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Alternate trigger for the destination station picker on the train car screen.
 */
class TrainCarToStationAltListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarToStationAltListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showStationPicker(StationSide.ToStation);
    }
}
