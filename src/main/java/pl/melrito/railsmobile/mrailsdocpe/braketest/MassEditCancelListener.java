/*
 * Cancel button of the mass-edit dialog: it empties the fragment's shared massEditNos list, so no
 * ticked numbers carry over to the next dialog.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

class MassEditCancelListener implements DialogInterface.OnClickListener {

    final MassEditClickListener owner;

    MassEditCancelListener(final MassEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        owner.owner.massEditNos.clear();
    }
}
