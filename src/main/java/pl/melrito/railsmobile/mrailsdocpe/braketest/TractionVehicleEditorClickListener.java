/*
 * Forwards each click on its view to openTractionVehicleEditor on the LocomotiveStep1Fragment
 * passed in at construction, and keeps no other state.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class TractionVehicleEditorClickListener implements View.OnClickListener {

    TractionVehicleEditorClickListener(LocomotiveStep1Fragment locomotiveStep1Fragment) {
        owner = locomotiveStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.openTractionVehicleEditor();
    }

    final LocomotiveStep1Fragment owner;
}
