/*
 * Calls showFromStationPicker on the LocomotiveStep1Fragment given at construction whenever its
 * view is clicked, and the final owner field keeps that reference fixed.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class FromStationClickListenerB implements View.OnClickListener {

    FromStationClickListenerB(LocomotiveStep1Fragment locomotiveStep1Fragment) {
        owner = locomotiveStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.showFromStationPicker();
    }

    final LocomotiveStep1Fragment owner;
}
