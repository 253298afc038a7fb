/*
 * Forwards each click to openPlanerTasks on the owning LocomotiveStep1Fragment, which is held in a
 * final field set at construction.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class RefreshClickListenerB implements View.OnClickListener {

    RefreshClickListenerB(LocomotiveStep1Fragment locomotiveStep1Fragment) {
        owner = locomotiveStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.openPlanerTasks();
    }

    final LocomotiveStep1Fragment owner;
}
