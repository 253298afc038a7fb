/*
 * Sends each click on its view to openPlanerTasks on the LocomotiveStep1Fragment that was passed
 * to the constructor.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

    RefreshClickListener2(LocomotiveStep1Fragment locomotiveStep1Fragment1) {
        owner = locomotiveStep1Fragment1;
    }

    @Override
    public void onClick(View view) {
        owner.openPlanerTasks();
    }

    final LocomotiveStep1Fragment owner;

}
