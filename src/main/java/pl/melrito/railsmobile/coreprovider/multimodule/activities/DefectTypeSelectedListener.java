/*
 * When a defect location is picked in the type spinner, refills the subtype list with the defects
 * stored under that location and tells the subtype spinner to redraw. The listener reads the
 * activity's defectsByLocation map and changes its subtypeDefects list.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Defect;
import pl.melrito.railsmobile.coreprovider.multimodule.util.StringUtils;

class DefectTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final IncidentVehicleActivity activity;

    DefectTypeSelectedListener(IncidentVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItemRaw = (String) activity.defectTypeSpinner.getItemAtPosition(position);
        // A blank location is ignored, so the subtypes shown before stay in place.
        if (!StringUtils.isBlank(selectedItemRaw)) {
            List<Defect> defects = activity.defectsByLocation.get(selectedItemRaw);
            // Clears and refills in place so the subtype adapter, which holds this same list,
            // shows no stale entries; a location without defects leaves it empty.
            activity.subtypeDefects.clear();
            if (defects != null) {
                activity.subtypeDefects.addAll(defects);
            }

            ArrayAdapter subtypeAdapter = ((ArrayAdapter) activity.defectSubtypeSpinner.getAdapter());
            // Without this call the spinner would keep showing the old rows even though the list
            // it draws from has changed.
            subtypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
