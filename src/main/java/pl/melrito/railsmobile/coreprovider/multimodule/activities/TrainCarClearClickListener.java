/*
 * Clear button handler that removes the selected consignment note from the form.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

class TrainCarClearClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarClearClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The id and the visible text are reset together, so the form never keeps a note id that
        // has no text shown for it.
        activity.clearConsignmentButton.setVisibility(View.GONE);
        activity.consignmentNoteId = null;
        activity.consignmentNoteInput.setText("");
    }
}
