/*
 * Click listener that keeps its activity and, on every click, asks it for the station search on
 * the StationSide.FromStation side.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Opens station search for the departure station.
 */
class FindFromStationButtonListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    FindFromStationButtonListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStationSearch(StationSide.FromStation);
    }
}
