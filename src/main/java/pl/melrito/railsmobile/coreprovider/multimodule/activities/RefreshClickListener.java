/*
 * Reloads the incident vehicle list on click by calling refreshList with true, the same call the
 * realize confirmation makes.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final IncidentVehicleListActivity activity;

    RefreshClickListener(IncidentVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshList(true);
    }
}
