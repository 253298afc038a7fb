package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Refresh button handler that makes the consignment notes activity return its consignment note.
 */
class ConsignmentNotesRefreshListener implements View.OnClickListener {
    final ConsignmentNotesActivity activity;

    ConsignmentNotesRefreshListener(ConsignmentNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.returnConsignmentNote();
    }
}
