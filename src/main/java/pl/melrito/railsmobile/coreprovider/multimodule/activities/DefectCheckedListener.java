/*
 * Keeps the defect checkbox, the visibility of the defect section and the edited vehicle's defect
 * flag in step on every change.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;
import android.widget.CompoundButton;

class DefectCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final IncidentVehicleActivity activity;

    DefectCheckedListener(IncidentVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final int visibility = isChecked ? View.VISIBLE : View.GONE;
        activity.defectsLayout.setVisibility(visibility);
        activity.incidentVehicle.setDefect(isChecked);
        // Unchecking also clears any chosen defect id, so a vehicle without a defect keeps no
        // leftover defect.
        if (!isChecked) {
            activity.incidentVehicle.setDefectId(null);
        }
    }
}
