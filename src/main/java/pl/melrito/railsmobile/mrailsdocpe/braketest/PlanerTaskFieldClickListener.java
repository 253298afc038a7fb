/*
 * Forwards a click on the planner task field to openPlanerTask of the owning step-one fragment. It
 * holds only that fragment reference and never inspects the clicked view.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the planner task screen, exactly like PlanerTaskButtonClickListener.
 */
class PlanerTaskFieldClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    PlanerTaskFieldClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.openPlanerTask();
    }
}
