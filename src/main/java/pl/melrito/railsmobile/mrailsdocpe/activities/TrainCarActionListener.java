package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Opens the consignment note picker for the train car being edited.
 */
class TrainCarActionListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarActionListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showConsignmentNotePicker();
    }
}
