/*
 * Fallback shake listener that only writes an info log line under the ShakeDetector tag.
 */
package pl.melrito.railsmobile.coreprovider.util.shake;

import pl.melrito.railsmobile.coreprovider.util.PsmLog;

final class DefaultShakeListener implements ShakeListener {
    @Override
    public void onShake() {
        PsmLog.info("ShakeDetector", "Inny listener.");
    }
}
