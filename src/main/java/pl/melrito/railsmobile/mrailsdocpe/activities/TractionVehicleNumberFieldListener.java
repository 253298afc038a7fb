/*
 * Lets a click on the vehicle number field open the traction vehicle screen's new-vehicle
 * fragment.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Second click handler that also opens the new-vehicle fragment; it behaves the same as the
 * refresh listener.
 */
class TractionVehicleNumberFieldListener implements View.OnClickListener {
    final TractionVehicleActivity activity;

    TractionVehicleNumberFieldListener(TractionVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike TractionVehicleFindButtonListener, this reads no existing flag, so it opens even
        // for an existing vehicle.
        this.activity.showNewVehicleFragment();
    }
}
