/*
 * Sends a button click to openR7Search on the owning BtcDocumentStep1Fragment, ignoring the view,
 * so it acts exactly like R7FieldClickListener.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the R7 search from the secondary action.
 */
class R7FindButtonClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    R7FindButtonClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.openR7Search();
    }
}
