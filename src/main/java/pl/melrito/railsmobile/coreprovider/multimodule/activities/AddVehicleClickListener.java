/*
 * Opens the vehicle entry screen from the incident vehicle list and passes it the list's
 * locomotive id.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.Intent;
import android.view.View;

class AddVehicleClickListener implements View.OnClickListener {
    final IncidentVehicleListActivity activity;

    AddVehicleClickListener(IncidentVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), IncidentVehicleActivity.class);
        intent.putExtra("LOCOMOTIVE_ID", activity.locomotiveId);
        // Request code 1 sends the entry screen's outcome back to this list activity.
        activity.startActivityForResult(intent, 1);
    }
}
