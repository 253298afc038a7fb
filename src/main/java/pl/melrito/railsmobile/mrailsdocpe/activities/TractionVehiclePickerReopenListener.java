/*
 * Click forwarder that reopens the vehicle selection through the activity's
 * showNewVehicleFragment.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Click handler that opens the new-vehicle fragment on the owning traction vehicle screen.
 */
class TractionVehiclePickerReopenListener implements View.OnClickListener {
    final TractionVehicleActivity activity;

    TractionVehiclePickerReopenListener(TractionVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This opens the fragment whatever the activity's existing flag holds, unlike
        // TractionVehicleFindButtonListener.
        this.activity.showNewVehicleFragment();
    }
}
