package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Opens the consignment notes screen.
 */
class TrainCarOneClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarOneClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.openConsignmentNotes();
    }
}
