/*
 * No button of the delete-trainee dialog; it only dismisses the dialog and leaves the trainee list
 * unchanged.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

class TraineeDeleteCancelListener  implements DialogInterface.OnClickListener {

    final TraineesFragment owner;

    TraineeDeleteCancelListener(final TraineesFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
