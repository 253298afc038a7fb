/*
 * Turns accelerometer readings into shake events. The total acceleration of each reading, in g, is
 * compared with a threshold, and a shake reaches the listener at most once per 500 ms.
 */
package pl.melrito.railsmobile.coreprovider.util.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    private static final float SHAKE_THRESHOLD_G = 2.4F;
    private static final int SHAKE_WAIT_TIME_MS = 500;

    private ShakeListener listener;
    /**
     * Static, so the 500 ms wait is shared by every detector instance.
     */
    private static long lastShakeTime = 0;

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            float acceleration = computeAcceleration(event);

            long now = System.currentTimeMillis();
            // A shake accepted at 1000 ms, for example, blocks further ones until now reaches
            // 1500.
            if (acceleration > SHAKE_THRESHOLD_G && lastShakeTime + SHAKE_WAIT_TIME_MS <= now) {
                lastShakeTime = now;
                listener.onShake();
            }
        }
    }

    private static float computeAcceleration(SensorEvent event) {
        float ax = event.values[0];
        float ay = event.values[1];
        float az = event.values[2];

        float gForceX = ax / SensorManager.GRAVITY_EARTH;
        float gForceY = ay / SensorManager.GRAVITY_EARTH;
        float gForceZ = az / SensorManager.GRAVITY_EARTH;

        // Magnitude in units of g, about 1 at rest. A reading of (20, 10, 5) m/s² gives about 2.34
        // g, just under the 2.4 threshold.
        return (float) Math.sqrt(gForceX * gForceX + gForceY * gForceY + gForceZ * gForceZ);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
