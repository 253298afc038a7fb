package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the issued place list.
 */
class ShowBrakeAirKeypadClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    ShowBrakeAirKeypadClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showIssuedPlaceList();
    }
}
