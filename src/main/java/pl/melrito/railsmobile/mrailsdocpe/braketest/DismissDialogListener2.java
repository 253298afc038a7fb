/*
 * Dialog button handler that only dismisses the dialog; the R7TrainCarsFragment reference it
 * stores is not read here.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final R7TrainCarsFragment owner;

    DismissDialogListener2(R7TrainCarsFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
