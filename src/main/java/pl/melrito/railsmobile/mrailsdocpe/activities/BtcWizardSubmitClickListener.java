/*
 * Click handler that asks the wizard activity to save through the static requestSave with false,
 * unlike the PIN-confirmed path in BtcWizardSubmitDialogListener, which passes true.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class BtcWizardSubmitClickListener implements View.OnClickListener {
    final BtcDocumentWizardActivity activity;

    BtcWizardSubmitClickListener(BtcDocumentWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BtcDocumentWizardActivity.requestSave(this.activity, false);
    }
}
