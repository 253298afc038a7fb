/*
 * Writes debug and info log lines with the tag prefixed by psmrails_, returning the result of the
 * Log call.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.util.Log;

public class PsmLog {
    public static int debug(String tag, String msg) {
        return Log.d("psmrails_" + tag, msg);
    }

    public static int info(String tag, String msg) {
        return Log.i("psmrails_" + tag, msg);
    }
}
