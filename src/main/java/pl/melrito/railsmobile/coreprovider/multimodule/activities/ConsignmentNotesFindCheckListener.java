/*
 * Mirror of ConsignmentNotesChooseCheckListener: it calls showFragment(true) only when its button
 * turns checked, while the choose listener passes false.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.widget.CompoundButton;

/**
 * Shows the fragment with true when this button becomes checked; unchecking does nothing.
 */
class ConsignmentNotesFindCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConsignmentNotesActivity activity;

    ConsignmentNotesFindCheckListener(ConsignmentNotesActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.showFragment(true);
        }
    }
}
