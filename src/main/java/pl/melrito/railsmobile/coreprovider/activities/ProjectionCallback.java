/*
 * Ends a screen recording when its MediaProjection stops. It stops and resets the recorder kept in
 * RecordingScreenActivity's static fields, clears both fields so the next recording must set them
 * up again, and then has the activity release its display.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.media.projection.MediaProjection;

class ProjectionCallback extends MediaProjection.Callback {

    final RecordingScreenActivity activity;

    ProjectionCallback(RecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        // The projection was ended from outside (e.g. by the system): the recording ends with it.
        RecordingScreenActivity.mediaRecorder.stop();
        RecordingScreenActivity.mediaRecorder.reset();
        RecordingScreenActivity.mediaRecorder = null;
        RecordingScreenActivity.mediaProjection = null;
        activity.releaseDisplay();
    }
}
