package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Same as ClearValueClickListener: opens the worker list for the created-by field.
 */
class ClearValueClickListenerB implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    ClearValueClickListenerB(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showWorkerList(null);
    }
}
