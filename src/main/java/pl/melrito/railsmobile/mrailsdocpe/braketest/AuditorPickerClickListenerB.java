/*
 * Sends each click on its view to showAuditorPicker of the LocomotiveStep1Fragment given to the
 * constructor, and keeps no state beyond that reference.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class AuditorPickerClickListenerB implements View.OnClickListener {

    AuditorPickerClickListenerB(LocomotiveStep1Fragment locomotiveStep1Fragment) {
        owner = locomotiveStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.showAuditorPicker();
    }

    final LocomotiveStep1Fragment owner;
}
