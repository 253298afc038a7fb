/*
 * Checks whether the device has a usable network.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection state of the device.
 */
public class NetworkUtils {

    /**
     * True while a network is connected or connecting; the online searches need one.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Android returns null when there is no active network, which counts as unavailable.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
