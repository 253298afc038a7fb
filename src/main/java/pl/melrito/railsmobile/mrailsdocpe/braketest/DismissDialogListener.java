/*
 * Dialog button handler that closes the dialog it was clicked in, whatever button index arrives.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final TractionVehicleListFragment fragment;

    DismissDialogListener(TractionVehicleListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal is the only action here; no fragment state changes.
        dialog.dismiss();
    }
}
