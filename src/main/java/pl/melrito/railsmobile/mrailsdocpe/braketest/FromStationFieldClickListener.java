/*
 * Lets a click on the from-station field of the first R7 step open the owning fragment's picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the from-station picker. FromStationButtonClickListener does the same.
 */
class FromStationFieldClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    FromStationFieldClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        // The owner is fixed at construction, and the clicked view is not used.
        owner.pickFromStation();
    }
}
