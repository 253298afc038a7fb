/*
 * Confirm button of the mass-edit dialog: it sends the ticked train-car numbers to the matching
 * edit screen on the fragment.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class MassEditConfirmListener implements  DialogInterface.OnClickListener {

    final MassEditClickListener owner;

    MassEditConfirmListener( final MassEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // With nothing ticked it only shows a toast; the list is already empty, so no clearing is
        // needed.
        if (owner.owner.massEditNos.size() == 0) {
            ToastUtil.showToastSafely(owner.owner.getString(
                    R.string.validation_no_train_cars_to_mass_edit));
            return;
        }
        // One ticked number opens the single-car editor for the first car with that number; two or
        // more go to openMassEdit, e.g. ticking 2 of 5 cars.
        if (owner.owner.massEditNos.size() == 1) {
            for (R7TrainCar tc : owner.owner.trainCars) {
                if (tc.getNo().equals(owner.owner.massEditNos.get(0))) {
                    owner.owner.editTrainCar(tc);
                    break;
                }
            }
        } else {
            owner.owner.openMassEdit();
        }
        // Clearing happens after the edit call returns, so the next dialog starts with no
        // selection.
        owner.owner.massEditNos.clear();
    }
}
