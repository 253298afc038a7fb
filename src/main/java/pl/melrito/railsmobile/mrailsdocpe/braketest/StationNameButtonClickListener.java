/*
 * Forwards a tap on the station name button to the step-1 fragment it was built with, which shows
 * the list; the tapped view itself is ignored.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Same action as StationNameFieldClickListener: opens the station name list.
 */
class StationNameButtonClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    StationNameButtonClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showStationNameList();
    }
}
