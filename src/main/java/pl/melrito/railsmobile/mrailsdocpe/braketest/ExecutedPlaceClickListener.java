/*
 * Turns each click on its view into a call to showExecutedPlaceList on the
 * BtcDocumentStep1Fragment supplied when it was built.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class ExecutedPlaceClickListener implements View.OnClickListener {

    ExecutedPlaceClickListener(BtcDocumentStep1Fragment btcStep1Fragment) {
        owner = btcStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.showExecutedPlaceList();
    }

    final BtcDocumentStep1Fragment owner;
}
