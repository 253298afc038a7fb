/*
 * Opens a multi-choice dialog listing the number of every train car on the owning fragment, so the
 * user can pick cars to edit. Ticks flow through MassEditChoiceListener into the fragment's
 * massEditNos list, which MassEditConfirmListener then reads and either it or
 * MassEditCancelListener clears.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class MassEditClickListener implements View.OnClickListener {

    final R7TrainCarsFragment owner;

    MassEditClickListener(final R7TrainCarsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
        builder.setTitle(owner.getString(R.string.r7_massEditTrainCar));
        // items and checkedItems get one slot per car; checkedItems stays all false, so every
        // dialog opens with nothing ticked.
        String[] items = new String[owner.trainCars.size()];
        boolean[] checkedItems = new boolean[owner.trainCars.size()];
        int idx = 0;
        for (R7TrainCar tc : owner.trainCars) {
            items[idx++] = tc.getNo();
        }
        // With no cars, no dialog is built; a toast explains why and the method returns.
        if (items.length == 0) {
            ToastUtil.showToastSafely(
                    owner.getString(R.string.validation_no_train_cars_on_document));
            return;
        }
        builder.setMultiChoiceItems(items, checkedItems, new MassEditChoiceListener(this,  items));
        // Not cancelable, so the dialog closes only through one of its two buttons, and each of
        // them leaves massEditNos empty.
        builder.setCancelable(false);
        builder.setPositiveButton(owner.getString(R.string.submit_confirm_button),
                new MassEditConfirmListener(this));
        builder.setNegativeButton(owner.getString(R.string.btn_cancel), new MassEditCancelListener(this));
        Dialog dlg = builder.create();
        dlg.show();
    }
}
