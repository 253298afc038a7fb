package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Same action as ShowBrakeAirKeypadClickListener: opens the issued place list.
 */
class ShowBrakeAirKeypadClickListenerB implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    ShowBrakeAirKeypadClickListenerB(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showIssuedPlaceList();
    }
}
