/*
 * Copies the DSAT checkbox state into the edited vehicle's fromDSAT flag on every change and does
 * nothing else.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.widget.CompoundButton;

class DsatCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final IncidentVehicleActivity activity;

    DsatCheckedListener(IncidentVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.incidentVehicle.setFromDSAT(isChecked);
    }
}
