/*
 * Context-menu click handler bound to one locomotive. A click asks the owning list fragment to
 * move that locomotive one place down by its number, and always reports the click as handled.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class DownMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final TractionVehicleListFragment fragment;
    final R7Locomotive locomotive;

    DownMenuItemListener(TractionVehicleListFragment fragment, R7Locomotive locomotive) {
        this.fragment = fragment;
        this.locomotive = locomotive;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.moveDown(locomotive.getNo());
        return true;
    }
}
