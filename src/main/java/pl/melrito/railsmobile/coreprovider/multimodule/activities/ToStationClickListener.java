/*
 * Clicking asks the owning activity to open its station search for the arrival side, passing
 * StationSide.ToStation so the chosen station fills that field.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

class ToStationClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    ToStationClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStationSearch(StationSide.ToStation);
    }
}
