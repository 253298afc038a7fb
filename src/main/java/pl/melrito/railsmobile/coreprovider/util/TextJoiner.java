/*
 * Joins texts with a separator.
 */
package pl.melrito.railsmobile.coreprovider.util;

/**
 * Joins the given texts with a separator, leaving out null and empty ones, so "A1", null, "X9"
 * with "/" gives "A1/X9" and a lone part carries no separator.
 */
public class TextJoiner {

    public static String join(String separator, String... parts) {
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty())
                continue;
            // The separator goes in only once something has been appended, so there is never a
            // leading or trailing one; if every part is null or empty, the result is "".
            if (result.length() > 0)
                result.append(separator);
            result.append(part);
        }
        return result.toString();
    }
}
