/*
 * Click listener that keeps its activity and, whatever view was clicked, calls
 * returnConsignmentNote on it once per click.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Refresh button handler that makes the consignment notes activity return its consignment note.
 */
class ConsignmentNotesConfirmListener implements View.OnClickListener {
    final ConsignmentNotesActivity activity;

    ConsignmentNotesConfirmListener(ConsignmentNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.returnConsignmentNote();
    }
}
