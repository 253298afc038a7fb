/*
 * Routes every click on its view to showAuditorPicker on the LocomotiveStep1Fragment passed in at
 * construction, and holds no other state.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class AuditorPickerClickListener implements View.OnClickListener {

    AuditorPickerClickListener(LocomotiveStep1Fragment locomotiveStep1Fragment) {
        owner = locomotiveStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.showAuditorPicker();
    }

    final LocomotiveStep1Fragment owner;
}
