/*
 * Binds one context-menu item to one train car captured when the menu is built; a click passes
 * that car's number to the cars fragment, which does the reordering.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

/**
 * Context-menu action that moves the car one place up, identified by its number rather than by the
 * object.
 */
class TrainCarUpMenuListener  implements MenuItem.OnMenuItemClickListener{

    final R7TrainCarsFragment owner;
    /**
     * Only its number is passed on, read when the item is clicked.
     */
    final R7TrainCar car;

    TrainCarUpMenuListener(final R7TrainCarsFragment owner, final R7TrainCar car) {
        this.owner = owner;
        this.car = car;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the click as consumed, so no other handler runs for this item.
        owner.moveCarUp(car.getNo());
        return true;
    }
}
