/*
 * Holds the Polish locale and the Warsaw time zone as shared constants.
 */
package pl.melrito.railsmobile.coreprovider.settings;

import java.util.Locale;
import java.util.TimeZone;

public class RegionConstants {
    public static final Locale POLISH_LOCALE = new Locale("pl", "PL");
    /**
     * An unrecognised zone ID would silently yield GMT.
     */
    public static final TimeZone WARSAW_ZONE = TimeZone.getTimeZone("Europe/Warsaw");
}
