/*
 * Starts the download of the vehicle book PDF for the vehicle shown in the activity.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.business.DocumentDownloader;

class VehicleBookClickListener implements View.OnClickListener {
    final VehicleActivity activity;

    VehicleBookClickListener(VehicleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The vehicle number is used both as the document key and as the file name, so for vehicle
        // number "123" the file is saved as "123.pdf".
        DocumentDownloader.downloadFile("RST", "VehicleBook", activity.vehicleNo, activity.vehicleNo + ".pdf");
    }
}
