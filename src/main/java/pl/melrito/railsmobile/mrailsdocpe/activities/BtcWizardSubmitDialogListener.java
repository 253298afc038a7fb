/*
 * Receives the result of the PIN dialog that the Next button opens on the review page. An accepted
 * PIN shows a confirmation alert whose positive button requests a save with true; a rejected PIN
 * does nothing.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.AlertDialog;

import pl.melrito.railsmobile.coreprovider.fragments.PinResultListener;
import pl.melrito.railsmobile.mrailsdocpe.R;

class BtcWizardSubmitDialogListener implements PinResultListener {
    /**
     * The Next listener that created this one, used only to reach its activity as the alert's
     * context and as the save target.
     */
    final BtcWizardNextButtonListener parentListener;

    BtcWizardSubmitDialogListener(BtcWizardNextButtonListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onPinResult(boolean accepted) {
        if (accepted) {
            new AlertDialog.Builder(this.parentListener.activity).setMessage(R.string.submit_confirm_message_btc)
                    .setPositiveButton(R.string.submit_confirm_button, (dialog, which) -> {
                // A save is requested only after both the PIN and this second confirmation have
                // been accepted.
                BtcDocumentWizardActivity.requestSave(this.parentListener.activity, true);
                dialog.dismiss();
            }).setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss()).create().show();
        }
    }
}
