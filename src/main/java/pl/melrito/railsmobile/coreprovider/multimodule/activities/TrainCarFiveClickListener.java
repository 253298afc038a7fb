package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Opens the consignment notes screen.
 */
class TrainCarFiveClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarFiveClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.openConsignmentNotes();
    }
}
