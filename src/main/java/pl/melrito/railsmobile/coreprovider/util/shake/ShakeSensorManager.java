/*
 * Shares one accelerometer-driven ShakeDetector across the app through static state.
 * attachShakeDetector creates the sensor manager, sensor and detector only on its first call, and
 * picks the listener on every call. startListening and stopListening register or unregister that
 * detector, so attach must run before either of them.
 */
package pl.melrito.railsmobile.coreprovider.util.shake;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Window;

import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;

public class ShakeSensorManager {

    private static SensorManager sensorManager;
    private static Sensor accelerometer;
    private static ShakeDetector shakeDetector;
    private static ShakeListener defaultListener = new DefaultShakeListener();

    public static ShakeDetector attachShakeDetector(Activity activity, Window window){
        if(shakeDetector == null) {
            sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            shakeDetector = new ShakeDetector();
        }

        // The documentation handler is used only when the config reports the
        // LICENCEAddDocumentation resource; otherwise shakes are only logged. Each call replaces
        // the listener, so it follows the activity attached last.
        if (ConfigHelper.getConfig().checkResources("LICENCEAddDocumentation")) {
            shakeDetector.setListener(new ShakeDocumentationHandler(activity, window));
        }else {
            shakeDetector.setListener(defaultListener);
        }
        return shakeDetector;
    }


    public static void startListening(){
        sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public static void stopListening(){
        sensorManager.unregisterListener(shakeDetector);
    }
}
