package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Opens the station picker for the destination station.
 */
class ToStationClickListener2 implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    ToStationClickListener2(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showStationPicker(StationSide.ToStation);
    }
}
