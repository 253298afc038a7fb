/*
 * Ties one menu item to one locomotive, both fixed at construction, and forwards a click to the
 * traction vehicle list fragment, which does the reordering.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

/**
 * The Up menu item: moves the locomotive, by its number, one place up the list. Returning true
 * consumes the menu click.
 */
class UpMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final TractionVehicleListFragment fragment;
    /**
     * Fixed for the life of the menu item; only its number is read, at click time.
     */
    final R7Locomotive locomotive;

    UpMenuItemListener(TractionVehicleListFragment fragment, R7Locomotive locomotive) {
        this.fragment = fragment;
        this.locomotive = locomotive;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.moveUp(locomotive.getNo());
        return true;
    }
}
