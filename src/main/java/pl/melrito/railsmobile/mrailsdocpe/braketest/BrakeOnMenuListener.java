/*
 * Context-menu handler for one train car: a click calls the owning fragment's applyBrake with
 * brakeOff false, which also restores the car's brake weight, and consumes the click.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;

class BrakeOnMenuListener implements MenuItem.OnMenuItemClickListener {
    final BtcTraincar traincar;

    final TrainCarsFragment owner;

    BrakeOnMenuListener(TrainCarsFragment trainCarsFragment, BtcTraincar btcTraincar) {
        owner = trainCarsFragment;
        traincar = btcTraincar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        owner.applyBrake(traincar, false);
        return true;
    }
}
