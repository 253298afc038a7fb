/*
 * Context-menu handler that opens the fragment's read-only view for the train car bound at
 * construction; returning true marks the click as handled.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class TrainCarViewMenuListener  implements MenuItem.OnMenuItemClickListener{

    final R7TrainCarsFragment owner;
    final R7TrainCar car;

    TrainCarViewMenuListener(final R7TrainCarsFragment owner, final R7TrainCar car) {
        this.owner = owner;
        this.car = car;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        owner.viewTrainCar(car);
        return true;
    }
}
