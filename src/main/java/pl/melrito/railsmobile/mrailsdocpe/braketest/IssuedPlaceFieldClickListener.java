/*
 * Lets a click on the issued place field of the first BTC step reach its fragment.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the issued place list.
 */
class IssuedPlaceFieldClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    IssuedPlaceFieldClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // IssuedPlaceButtonClickListener makes the same call.
        owner.showIssuedPlaceList();
    }
}
