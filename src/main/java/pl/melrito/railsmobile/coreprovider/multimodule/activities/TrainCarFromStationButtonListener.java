/*
 * Click handler for the origin station button; it asks the activity for the station picker with
 * the FromStation side, so the chosen station goes to the origin.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Opens the station picker for the origin station.
 */
class TrainCarFromStationButtonListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarFromStationButtonListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showStationPicker(StationSide.FromStation);
    }
}
