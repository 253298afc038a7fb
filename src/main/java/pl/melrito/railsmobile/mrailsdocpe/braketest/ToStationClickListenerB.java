/*
 * Turns each click on its view into a showToStationPicker call on the LocomotiveStep1Fragment held
 * in its final field.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class ToStationClickListenerB implements View.OnClickListener {

    ToStationClickListenerB(LocomotiveStep1Fragment locomotiveStep1Fragment) {
        owner = locomotiveStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.showToStationPicker();
    }

    final LocomotiveStep1Fragment owner;
}
