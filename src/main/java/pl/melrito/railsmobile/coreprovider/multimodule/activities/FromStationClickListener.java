/*
 * Clicking asks the owning activity to open its station search for the departure side, passing
 * StationSide.FromStation so the chosen station fills that field.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.StationSide;

class FromStationClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    FromStationClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStationSearch(StationSide.FromStation);
    }
}
