/*
 * Menu item handler that opens a preview of the locomotive captured at construction through the
 * fragment's previewVehicle.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class ShowLocomotiveMenuListener implements MenuItem.OnMenuItemClickListener {
    final TractionVehicleListFragment fragment;
    final R7Locomotive locomotive;

    ShowLocomotiveMenuListener(TractionVehicleListFragment fragment, R7Locomotive locomotive) {
        this.fragment = fragment;
        this.locomotive = locomotive;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.previewVehicle(locomotive);
        // True tells the menu the click was handled, so no further menu processing runs.
        return true;
    }
}
