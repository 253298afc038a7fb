/*
 * Reads the client configuration from the key-value store under "Config".
 */
package pl.melrito.railsmobile.coreprovider.settings;

import pl.melrito.railsmobile.coreprovider.business.KeyValueStore;
import pl.melrito.railsmobile.coreprovider.dto.config.Config;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

/**
 * The client configuration from the main application's settings; an empty one when none is kept.
 */
public class ConfigHelper {

    public static Config getConfig() {
        String json = KeyValueStore.lookupValue("Config");
        // The JSON is parsed on every call, so each caller gets a fresh Config and sees the latest
        // stored value.
        return json == null ? new Config() : GsonProvider.getDefaultGson().fromJson(json, Config.class);
    }
}
