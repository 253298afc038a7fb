package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.multimodule.models.StationRole;

/**
 * Opens station search for the destination station.
 */
class ToStationClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    ToStationClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStationSearch(StationRole.ToStation);
    }
}
