/*
 * Binds one context-menu item to one train car, both fixed when the menu is built; a click asks
 * the cars fragment to do the move.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

/**
 * Context-menu action that moves the car one place down, identified by its number.
 */
class TrainCarDownMenuListener implements MenuItem.OnMenuItemClickListener {

    final R7TrainCarsFragment owner;
    final R7TrainCar car;

    TrainCarDownMenuListener(final R7TrainCarsFragment owner, final R7TrainCar car) {
        this.owner = owner;
        this.car = car;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The number is read at click time, not when the menu was built.
        owner.moveCarDown(car.getNo());
        // True consumes the click.
        return true;
    }
}
