/*
 * Sends a tap on the schedule field to the R7 step-1 fragment given at construction; the fragment
 * opens the schedule, and this class only forwards.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the train schedule. TrainScheduleButtonClickListener does the same.
 */
class TrainScheduleFieldClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    TrainScheduleFieldClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.openTrainSchedule();
    }
}
