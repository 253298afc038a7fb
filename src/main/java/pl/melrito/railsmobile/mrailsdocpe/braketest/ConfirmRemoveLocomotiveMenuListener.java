/*
 * Routes a menu click to the fragment's confirmDelete for the locomotive fixed at construction, so
 * the confirmation flow itself stays in the fragment.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class ConfirmRemoveLocomotiveMenuListener implements MenuItem.OnMenuItemClickListener {
    final TractionVehicleListFragment fragment;
    final R7Locomotive locomotive;

    ConfirmRemoveLocomotiveMenuListener(TractionVehicleListFragment fragment, R7Locomotive locomotive) {
        this.fragment = fragment;
        this.locomotive = locomotive;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.confirmDelete(locomotive);
        // Returning true marks the click as consumed, so the menu does no further handling.
        return true;
    }
}
