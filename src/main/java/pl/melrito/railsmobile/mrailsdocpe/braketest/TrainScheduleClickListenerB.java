/*
 * Forwards every click on its view to openTrainSchedule of the owning LocomotiveStep1Fragment,
 * which is set once in the constructor.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class TrainScheduleClickListenerB implements View.OnClickListener {

    TrainScheduleClickListenerB(LocomotiveStep1Fragment locomotiveStep1Fragment) {
        owner = locomotiveStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.openTrainSchedule();
    }

    final LocomotiveStep1Fragment owner;
}
