/*
 * Forwards a click to openPlanerTask on the step-one fragment given at construction. The clicked
 * view is ignored, so any view can share this handler.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the planner task screen. PlanerTaskFieldClickListener does the same.
 */
class PlanerTaskButtonClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    PlanerTaskButtonClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.openPlanerTask();
    }
}
