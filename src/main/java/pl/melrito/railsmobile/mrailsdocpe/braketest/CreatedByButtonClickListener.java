/*
 * Forwards a button click on the first BTC step to the fragment's worker list.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Same as CreatedByFieldClickListener: opens the worker list for the created-by field.
 */
class CreatedByButtonClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    CreatedByButtonClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // CreatedByFieldClickListener passes the same null argument, so both open an identical
        // list.
        owner.showWorkerList(null);
    }
}
