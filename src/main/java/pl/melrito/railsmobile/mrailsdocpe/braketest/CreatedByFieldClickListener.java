/*
 * Lets a click on the created-by field of the first BTC step open the fragment's worker list.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the worker list (any role) for the created-by field.
 */
class CreatedByFieldClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    CreatedByFieldClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // CreatedByButtonClickListener passes the same null argument.
        owner.showWorkerList(null);
    }
}
