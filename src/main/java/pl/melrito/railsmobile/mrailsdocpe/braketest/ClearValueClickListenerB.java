package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;
import android.widget.EditText;

/**
 * Same as ClearValueClickListener: clears the origin type with a null EditText.
 */
class ClearValueClickListenerB implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    ClearValueClickListenerB(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.clearOriginType((EditText) null);
    }
}
