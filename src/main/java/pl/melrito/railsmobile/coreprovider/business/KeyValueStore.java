/*
 * Reads one setting: queries the settings with Id=? bound to the key, then takes that key's entry
 * from the result.
 */
package pl.melrito.railsmobile.coreprovider.business;

import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;

/**
 * Values kept under a key in the main application's settings.
 */
public class KeyValueStore {

    /**
     * Returns null when the key is absent.
     */
    public static String lookupValue(String key) {
        return ProviderQueries.querySettings("Id=?", new String[]{key}).get(key);
    }
}
