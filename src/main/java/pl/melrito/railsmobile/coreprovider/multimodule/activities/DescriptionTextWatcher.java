/*
 * Text watcher that reaches straight into its activity's incidentVehicle and saveButton fields, so
 * both must be set before the watched field can be edited.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Copies the typed description onto the fault and shows the save button only while the fault is
 * valid.
 */
class DescriptionTextWatcher implements TextWatcher {
    final IncidentVehicleActivity activity;

    DescriptionTextWatcher(IncidentVehicleActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        // Stored before isValid runs, so the validity check sees the text just typed.
        activity.incidentVehicle.setDescription(editable.toString());
        // INVISIBLE rather than GONE keeps the button's space in the layout, so neighbouring views
        // do not shift.
        activity.saveButton.setVisibility(activity.incidentVehicle.isValid() ? View.VISIBLE : View.INVISIBLE);
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
