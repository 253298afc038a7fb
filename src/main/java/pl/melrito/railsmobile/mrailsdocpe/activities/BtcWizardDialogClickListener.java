/*
 * Dialog button handler that passes every click, whichever button was pressed, to the wizard
 * activity's static back-confirmation routine for the activity it was built with.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.content.DialogInterface;

class BtcWizardDialogClickListener implements DialogInterface.OnClickListener {
    final BtcDocumentWizardActivity activity;

    BtcWizardDialogClickListener(BtcDocumentWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BtcDocumentWizardActivity.confirmBack(this.activity);
    }
}
