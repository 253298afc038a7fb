package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the planner task screen. ApplyClickListener does the same.
 */
class ConfirmClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    ConfirmClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.openPlanerTask();
    }
}
