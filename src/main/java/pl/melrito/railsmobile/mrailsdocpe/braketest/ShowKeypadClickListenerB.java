package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Same action as ShowKeypadClickListener: opens the station name list.
 */
class ShowKeypadClickListenerB implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    ShowKeypadClickListenerB(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showStationNameList();
    }
}
