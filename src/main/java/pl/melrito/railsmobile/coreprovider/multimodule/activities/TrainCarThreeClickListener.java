package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Opens the train car picker.
 */
class TrainCarThreeClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarThreeClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showTrainCarPicker();
    }
}
