/*
 * Single-method callback that ShakeDetector calls each time it accepts a shake.
 */
package pl.melrito.railsmobile.coreprovider.util.shake;

public interface ShakeListener {
    void onShake();
}
