/*
 * Click forwarder that opens the traction vehicle screen's station finder for the departure side.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

/**
 * Alternate trigger that opens the departure station finder, the same as the from-station
 * listener.
 */
class TractionVehicleFromStationButtonListener implements View.OnClickListener {
    final TractionVehicleActivity activity;

    TractionVehicleFromStationButtonListener(TractionVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike TractionVehicleFindButtonListener, this checks no existing flag, so the station
        // finder opens for any vehicle.
        this.activity.showStationFinder(StationSide.FromStation);
    }
}
