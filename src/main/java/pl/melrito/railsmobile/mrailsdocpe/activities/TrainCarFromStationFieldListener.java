/*
 * Forwards a click on the train car departure field to the activity's station picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Alternate trigger for the departure station picker on the train car screen.
 */
class TrainCarFromStationFieldListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarFromStationFieldListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // FromStation selects the side the picker fills; TrainCarToStationFieldListener passes
        // ToStation to the same method.
        this.activity.showStationPicker(StationSide.FromStation);
    }
}
