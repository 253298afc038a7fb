/*
 * Reads and clears the logged-in user through the settings under the "CurrentUser" key. Nothing is
 * cached, so a login or logout elsewhere shows up on the next call.
 */
package pl.melrito.railsmobile.coreprovider.settings;

import pl.melrito.railsmobile.coreprovider.business.KeyValueStore;
import pl.melrito.railsmobile.coreprovider.dto.config.User;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;

/**
 * The user logged into the main application, read from its settings on every call.
 */
public class UserContext {

    static final String CURRENT_USER = "CurrentUser";

    /**
     * Returns null when nobody is logged in.
     */
    public static User getCurrentUser() {
        String json = KeyValueStore.lookupValue(CURRENT_USER);
        // Each call parses the stored JSON anew, so the returned User is a separate object and
        // changing it does not change the setting.
        return json == null ? null : GsonProvider.getDefaultGson().fromJson(json, User.class);
    }

    /**
     * Clears the login that the main application keeps.
     */
    public static void logout() {
        // Writes null under the same key that getCurrentUser reads.
        ProviderQueries.saveSetting(CURRENT_USER, null);
    }
}
