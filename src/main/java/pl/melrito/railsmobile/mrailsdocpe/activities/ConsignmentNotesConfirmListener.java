/*
 * Click handler that calls finishWithNote on the consignment notes activity.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Despite the name, this click finishes the activity with the selected note.
 */
class ConsignmentNotesConfirmListener implements View.OnClickListener {
    final ConsignmentNotesActivity activity;

    ConsignmentNotesConfirmListener(ConsignmentNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishWithNote();
    }
}
