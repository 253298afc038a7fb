/*
 * Click handler that asks the traction vehicle activity to show its station finder for
 * StationSide.ToStation; it differs from the from-station listener only in the side it passes.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

class TractionVehicleToStationListener implements View.OnClickListener {
    final TractionVehicleActivity activity;

    TractionVehicleToStationListener(TractionVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showStationFinder(StationSide.ToStation);
    }
}
