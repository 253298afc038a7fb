/*
 * Reports whether a string is null, empty, or only whitespace once trimmed.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.util;

public class StringUtils {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

}
