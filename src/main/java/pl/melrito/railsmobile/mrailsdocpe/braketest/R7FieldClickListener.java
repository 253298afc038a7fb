/*
 * Sends a field click to openR7Search on the BtcDocumentStep1Fragment passed in. The clicked view
 * is not looked at.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Click handler that starts the R7 search from the first step.
 */
class R7FieldClickListener implements View.OnClickListener {
    final BtcDocumentStep1Fragment navigator;

    R7FieldClickListener(BtcDocumentStep1Fragment step1) {
        navigator = step1;
    }

    @Override
    public void onClick(View view) {
        navigator.openR7Search();
    }
}
