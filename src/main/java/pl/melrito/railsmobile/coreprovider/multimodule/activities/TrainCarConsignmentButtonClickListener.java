/*
 * Click handler for the consignment button on the train car screen; every click asks the activity
 * to open its consignment notes screen.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Opens the consignment notes screen.
 */
class TrainCarConsignmentButtonClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarConsignmentButtonClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.openConsignmentNotes();
    }
}
