/*
 * Hands a tap on the to-station button to the R7 step-1 fragment given at construction, which runs
 * the picker; nothing is kept between taps.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the to-station picker, exactly like ToStationFieldClickListener.
 */
class ToStationButtonClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    ToStationButtonClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.pickToStation();
    }
}
