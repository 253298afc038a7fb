/*
 * Forwards a button click on the first R7 document step to the owning fragment's conductor picker.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the conductor picker, exactly like ConductorFieldClickListener.
 */
class ConductorButtonClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    ConductorButtonClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so the fragment alone decides what the pick does.
        owner.pickConductor();
    }
}
