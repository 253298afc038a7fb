/*
 * Opens locomotive search on click unless the activity's doCode flag is set, in which case the
 * click does nothing.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

class LocomotiveSearchClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    LocomotiveSearchClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.doCode) {
            activity.showLocomotiveSearch();
        }
    }
}
