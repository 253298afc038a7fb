/*
 * Check listener holding the consignment notes activity. It acts only when its button turns
 * checked, passing false to showFragment, while the find option's listener passes true.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.widget.CompoundButton;

/**
 * Shows the fragment with false when this button becomes checked; unchecking does nothing.
 */
class ConsignmentNotesChooseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConsignmentNotesActivity activity;

    ConsignmentNotesChooseCheckListener(ConsignmentNotesActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.showFragment(false);
        }
    }
}
