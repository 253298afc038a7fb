package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.multimodule.enums.StationType;

/**
 * Opens the station picker for the origin station.
 */
class FromStationSecondClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    FromStationSecondClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showStationPicker(StationType.FromStation);
    }
}
