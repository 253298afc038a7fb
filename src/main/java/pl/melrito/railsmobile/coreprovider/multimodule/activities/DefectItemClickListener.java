/*
 * Opens the details screen for the defect tapped in the list. It passes the activity's vehicle
 * number and kind, plus the selected defect serialized to JSON.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import pl.melrito.railsmobile.coreprovider.multimodule.adapter.VehicleDefectAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDefectInfo;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

class DefectItemClickListener implements AdapterView.OnItemClickListener {
    final VehicleDefectActivity activity;
    final VehicleDefectAdapter adapter;

    DefectItemClickListener(VehicleDefectActivity activity, VehicleDefectAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VehicleDefectInfo defectInfo = adapter.getItem(position);
        // The extra keys must match the ones the details activity reads.
        Intent detailsIntent = new Intent(activity.getApplicationContext(), DefectDetailsActivity.class);
        detailsIntent.putExtra("VEHICLE_NO", activity.vehicleNo);
        detailsIntent.putExtra("VEHICLE_KIND", activity.vehicleKind);
        // Gson serializes the defect with the explicit VehicleDefectInfo type, so the receiver can
        // parse it back into the same class.
        detailsIntent.putExtra("VEHICLE_DEFECT", GsonProvider.getDefaultGson().toJson(defectInfo, VehicleDefectInfo.class));
        activity.startActivity(detailsIntent);
    }
}
