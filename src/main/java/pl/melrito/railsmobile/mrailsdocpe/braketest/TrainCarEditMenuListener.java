/*
 * Context-menu handler that opens the fragment's editor for the one train car bound at
 * construction; returning true marks the click as handled.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class TrainCarEditMenuListener implements MenuItem.OnMenuItemClickListener {
    final R7TrainCarsFragment owner;
final R7TrainCar car;

    TrainCarEditMenuListener(final R7TrainCarsFragment owner, final R7TrainCar car) {
        this.owner = owner;
        this.car = car;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
                    owner.editTrainCar(car);
        return true;
    }
}
