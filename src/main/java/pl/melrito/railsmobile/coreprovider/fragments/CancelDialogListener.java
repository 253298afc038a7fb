/*
 * Dialog button handler that cancels the dialog it is attached to, which also fires any cancel
 * listener registered on that dialog.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ChooseDictionaryDialogFragment fragment;

    CancelDialogListener(ChooseDictionaryDialogFragment chooseDictionaryDialogFragment) {
        fragment = chooseDictionaryDialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
