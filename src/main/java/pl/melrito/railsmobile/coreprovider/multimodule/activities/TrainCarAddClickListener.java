/*
 * Click listener that keeps its activity and, for any clicked view, calls saveTrainCar on it with
 * false.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Saves the train car, passing false to saveTrainCar.
 */
class TrainCarAddClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarAddClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.saveTrainCar(false);
    }
}
