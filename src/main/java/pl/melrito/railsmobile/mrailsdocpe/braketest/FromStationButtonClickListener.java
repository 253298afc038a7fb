/*
 * Forwards a button click on the first R7 step to the owning fragment's from-station picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the from-station picker, exactly like FromStationFieldClickListener.
 */
class FromStationButtonClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    FromStationButtonClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so the fragment alone decides what the pick does.
        owner.pickFromStation();
    }
}
