/*
 * Click handler that always opens the owner's traction vehicle list, whatever origin type is
 * stored, unlike TractionVehicleClickListener.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class OtherTractionClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    OtherTractionClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showTractionVehicleList();
    }
}
