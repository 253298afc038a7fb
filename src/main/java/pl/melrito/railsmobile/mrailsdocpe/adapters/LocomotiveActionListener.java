/*
 * Click handler for a locomotive row's actions button: a click only asks the clicked view to show
 * its context menu.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.view.View;

class LocomotiveActionListener implements View.OnClickListener {

    final LocomotiveAdapter adapter;

    LocomotiveActionListener(LocomotiveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        view.showContextMenu();
    }

}
