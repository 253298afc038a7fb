/*
 * Routes an action-button tap to IncidentVehicleAdapter.onActionClick with the row position
 * captured at bind time, so a subclass can react per row.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.view.View;

class IncidentClickListener implements View.OnClickListener {
    final IncidentVehicleAdapter owner;
    final int position;

    IncidentClickListener(IncidentVehicleAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.onActionClick(view, position);
    }
}
