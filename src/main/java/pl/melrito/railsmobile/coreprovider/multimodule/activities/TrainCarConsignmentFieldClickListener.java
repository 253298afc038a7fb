/*
 * Click handler for the consignment field on the train car screen; a tap on the field opens the
 * consignment notes, the same as the button's handler does.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Opens the consignment notes screen.
 */
class TrainCarConsignmentFieldClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarConsignmentFieldClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.openConsignmentNotes();
    }
}
