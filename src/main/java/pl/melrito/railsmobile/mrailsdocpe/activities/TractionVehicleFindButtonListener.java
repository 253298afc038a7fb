/*
 * Button click handler on the traction vehicle screen that opens the new-vehicle fragment after
 * checking the activity's existing flag.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class TractionVehicleFindButtonListener implements View.OnClickListener {
    /**
     * Holding the activity itself means existing is read at each click, so the flag can change
     * after this listener is attached.
     */
    final TractionVehicleActivity activity;

    TractionVehicleFindButtonListener(TractionVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a vehicle that is not already existing can be replaced; clicks on an existing one
        // do nothing.
        if (!this.activity.existing) {
            this.activity.showNewVehicleFragment();
        }
    }
}
