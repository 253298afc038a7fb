/*
 * Copies the defect chosen in the subtype spinner into the edited vehicle's defect id, parsing the
 * dictionary's string id into an integer.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;
import android.widget.AdapterView;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Defect;
import pl.melrito.railsmobile.coreprovider.multimodule.util.StringUtils;

class DefectSubtypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final IncidentVehicleActivity activity;

    DefectSubtypeSelectedListener(IncidentVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Defect selectedItem = (Defect) activity.defectSubtypeSpinner.getItemAtPosition(position);
        // A null item leaves the current defect id as it is.
        if (selectedItem != null) {
            String defectId = selectedItem.getId();
            // A blank id clears the defect id. A non-blank id that is not a number makes parseInt
            // throw NumberFormatException.
            if (!StringUtils.isBlank(defectId)) {
                activity.incidentVehicle.setDefectId(Integer.parseInt(defectId));
            } else {
                activity.incidentVehicle.setDefectId(null);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
