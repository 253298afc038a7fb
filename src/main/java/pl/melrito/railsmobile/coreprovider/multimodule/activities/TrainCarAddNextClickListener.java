/*
 * Click handler for the train car screen's save-and-next action; each click calls the activity's
 * saveTrainCar with true, and the activity decides what the flag does.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Saves the train car, passing true to saveTrainCar.
 */
class TrainCarAddNextClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarAddNextClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.saveTrainCar(true);
    }
}
