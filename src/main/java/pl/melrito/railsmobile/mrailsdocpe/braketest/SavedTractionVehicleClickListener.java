/*
 * Calls openSavedTractionVehicle on the LocomotiveStep1Fragment given at construction each time
 * its view is clicked, and stores nothing else.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class SavedTractionVehicleClickListener implements View.OnClickListener {

    SavedTractionVehicleClickListener(LocomotiveStep1Fragment locomotiveStep1Fragment) {
        owner = locomotiveStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.openSavedTractionVehicle();
    }

    final LocomotiveStep1Fragment owner;
}
