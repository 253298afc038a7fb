/*
 * Hands a tap on the to-station field to the R7 step-1 fragment passed in; the tapped view is
 * ignored, so one instance can serve any view.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the to-station picker. ToStationButtonClickListener does the same.
 */
class ToStationFieldClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    ToStationFieldClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.pickToStation();
    }
}
