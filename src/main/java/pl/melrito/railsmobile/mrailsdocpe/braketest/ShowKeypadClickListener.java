package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the station name list.
 */
class ShowKeypadClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    ShowKeypadClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showStationNameList();
    }
}
