/*
 * Click handler that always opens the owner's train traction vehicle choices, whatever origin type
 * is stored.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class TrainTractionClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    TrainTractionClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showTractionVehicleChoices();
    }
}
