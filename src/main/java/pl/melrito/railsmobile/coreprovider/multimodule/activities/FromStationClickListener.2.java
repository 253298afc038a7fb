package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.multimodule.models.StationRole;

/**
 * Opens station search for the departure station.
 */
class FromStationClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    FromStationClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStationSearch(StationRole.FromStation);
    }
}
