/*
 * Click handler for the recording screen that, on every click, asks the system for the
 * storage-writing and audio-recording permissions together on behalf of the
 * RecordingScreenActivity it holds.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class EnablePermissionsListener implements View.OnClickListener {

    final RecordingScreenActivity activity;

    EnablePermissionsListener(RecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The answer comes back to RecordingScreenActivity.onRequestPermissionsResult as code 10.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 10);
    }
}
