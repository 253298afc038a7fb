/*
 * Forwards a click on the train car screen to the activity's consignment note picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Opens the consignment note picker for the train car being edited.
 */
class TrainCarConsignmentNoteButtonListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarConsignmentNoteButtonListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so one instance can serve any view that should open the
        // picker.
        this.activity.showConsignmentNotePicker();
    }
}
