/*
 * Puts the chosen dialog entry into the owner's test origin field and closes the dialog. The index
 * `which` reads the items array given at construction, so that array must match the list the
 * dialog shows.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

class DropdownItemClickListener implements DialogInterface.OnClickListener {
    final BtcDocumentStep1Fragment owner;
    final String[] items;

    DropdownItemClickListener(BtcDocumentStep1Fragment fragment, String[] items) {
        this.owner = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.testOriginInput.setText(items[which]);
        dialog.dismiss();
    }
}
