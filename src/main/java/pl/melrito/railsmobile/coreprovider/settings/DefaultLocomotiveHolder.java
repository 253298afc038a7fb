/*
 * Reads the default locomotive settings from the key-value store. Nothing is cached, so a change
 * in the main application shows up on the next call.
 */
package pl.melrito.railsmobile.coreprovider.settings;

import pl.melrito.railsmobile.coreprovider.business.KeyValueStore;

/**
 * The locomotive that the user chose as default in the main application.
 */
public class DefaultLocomotiveHolder {

    public static boolean hasDefaultLocomotive() {
        String id = getDefaultLocomotive();
        // An empty stored id counts as no default, the same as a missing one.
        return id != null && !id.isEmpty();
    }

    /**
     * The default locomotive's dictionary id, or null.
     */
    public static String getDefaultLocomotive() {
        return KeyValueStore.lookupValue("DefaultLocomotive");
    }

    public static String getDefaultDescription() {
        String description = KeyValueStore.lookupValue("DefaultLocomotiveDescription");
        // Never returns null; an unset description becomes "".
        return description == null ? "" : description;
    }
}
