/*
 * Forwards a tap on the station name field to the step-1 fragment given at construction; the
 * fragment does the work of showing the list.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the station name list.
 */
class StationNameFieldClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    StationNameFieldClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showStationNameList();
    }
}
