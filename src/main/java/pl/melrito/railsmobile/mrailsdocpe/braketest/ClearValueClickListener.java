package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;
import android.widget.EditText;

/**
 * Clears the origin type, passing a null EditText on purpose.
 */
class ClearValueClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment owner;

    ClearValueClickListener(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.clearOriginType((EditText) null);
    }
}
