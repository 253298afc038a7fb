/*
 * Context-menu handler for one train car: a click passes the car to the owning TrainCarsFragment's
 * applyBrake with brakeOff true and reports the click as consumed.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;

class BrakeOffMenuListener implements MenuItem.OnMenuItemClickListener {
    final BtcTraincar traincar;

    final TrainCarsFragment owner;

    BrakeOffMenuListener(TrainCarsFragment trainCarsFragment, BtcTraincar btcTraincar) {
        owner = trainCarsFragment;
        traincar = btcTraincar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        owner.applyBrake(traincar, true);
        return true;
    }
}
