/*
 * Forwards a button click on the first BTC step to the fragment's issued place list.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Same action as IssuedPlaceFieldClickListener: opens the issued place list.
 */
class IssuedPlaceButtonClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    IssuedPlaceButtonClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so the button and the field reach one list.
        owner.showIssuedPlaceList();
    }
}
