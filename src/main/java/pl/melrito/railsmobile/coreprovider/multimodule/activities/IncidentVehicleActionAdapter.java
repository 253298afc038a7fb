/*
 * Connects the action button on each incident vehicle row to the list activity's delete
 * confirmation.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.Context;
import android.view.View;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.multimodule.adapter.IncidentVehicleAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;

class IncidentVehicleActionAdapter extends IncidentVehicleAdapter {
    final IncidentVehicleListActivity activity;

    IncidentVehicleActionAdapter(IncidentVehicleListActivity activity, Context context, List<IncidentVehicle> incidentVehicles) {
        super(context, incidentVehicles);
        this.activity = activity;
    }

    @Override
    protected void onActionClick(View view, int layoutPosition) {
        // The row position indexes displayedVehicles directly, so the rows must match that list in
        // order and count. A mismatch picks the wrong vehicle or throws.
        IncidentVehicle vehicle = activity.displayedVehicles.get(layoutPosition);
        activity.confirmDelete(vehicle);
    }
}
