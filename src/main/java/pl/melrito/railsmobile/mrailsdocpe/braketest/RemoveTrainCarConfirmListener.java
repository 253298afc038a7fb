/*
 * Yes handler of the remove-train-car dialog: it drops the car from both fragment lists, renumbers
 * the rest and writes the new state into the wizard step.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.DialogInterface;

import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class RemoveTrainCarConfirmListener implements DialogInterface.OnClickListener {

    final R7TrainCar car;
    final R7TrainCarsFragment owner;

    RemoveTrainCarConfirmListener(final R7TrainCarsFragment owner, final R7TrainCar car) {
        this.owner = owner;
        this.car = car;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.trainCars.remove(car);
        owner.trainCarNos.remove(car.getNo());
        // Ordinal numbers restart at 1 in list order, so removing car 2 of 4 turns 1, 3, 4 into 1,
        // 2, 3.
        int i = 1;
        for (R7TrainCar tc : owner.trainCars) {
            tc.setOrdinalNo(i++);
        }
        // trainCarsName holds the car count as text and trainCarsId the whole list as JSON;
        // notifyDataChanged follows both writes.
        owner.stepData.getData().putString("trainCarsName", Integer.toString(owner.trainCars.size()));
        owner.stepData.getData().putString("trainCarsId", GsonProvider.getDefaultGson().toJson(owner.trainCars));
        owner.stepData.notifyDataChanged();
        owner.reloadTrainCars(-1);
    }
}
