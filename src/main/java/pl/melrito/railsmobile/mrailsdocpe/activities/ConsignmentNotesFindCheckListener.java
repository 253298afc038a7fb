/*
 * Check listener for the find option on the consignment notes screen; a check shows the fragment
 * with true, the counterpart of the choose listener's false.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.widget.CompoundButton;

class ConsignmentNotesFindCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConsignmentNotesActivity activity;

    ConsignmentNotesFindCheckListener(ConsignmentNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only a check shows the fragment; unchecking leaves the current view as it is.
        if (checked) {
            this.activity.showFragment(true);
        }
    }
}
