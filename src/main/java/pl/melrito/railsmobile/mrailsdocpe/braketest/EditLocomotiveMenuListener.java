/*
 * Menu item handler that passes the locomotive captured at construction to the fragment's
 * editVehicle, so each instance is tied to one locomotive.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class EditLocomotiveMenuListener implements MenuItem.OnMenuItemClickListener {
    final TractionVehicleListFragment fragment;
    final R7Locomotive locomotive;

    EditLocomotiveMenuListener(TractionVehicleListFragment fragment, R7Locomotive locomotive) {
        this.fragment = fragment;
        this.locomotive = locomotive;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.editVehicle(locomotive);
        // True consumes the click, so the menu does not process it any further.
        return true;
    }
}
