/*
 * Sends a tap on the schedule button to the R7 step-1 fragment given at construction, which opens
 * the schedule; the tapped view is not used.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the train schedule, exactly like TrainScheduleFieldClickListener.
 */
class TrainScheduleButtonClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    TrainScheduleButtonClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.openTrainSchedule();
    }
}
