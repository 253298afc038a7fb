/*
 * On the exit broadcast, it unregisters itself, closes the current activity's task in the way the
 * API level allows, and then terminates the process.
 */
package pl.melrito.railsmobile.coreprovider;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import pl.melrito.railsmobile.coreprovider.activities.BaseMenuActivity;
import pl.melrito.railsmobile.coreprovider.util.PsmLog;

final class ExitBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the exit action triggers shutdown; any other action is ignored.
        if (intent.getAction().equals("pl.melrito.railsmobile.exitFromAllAplications")) {
            Activity activity = BaseMenuActivity.getCurrentActivity();
            CoreInitializer.unregisterExitReceiver();
            if (activity != null) {

                // finishAndRemoveTask exists from Lollipop on; older releases fall back to
                // finishAffinity, which finishes this activity and those below it with the same
                // affinity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    PsmLog.debug("CommonApplication", "onReceive: EXIT_FROM_ALL_APLICATIONS  finishAndRemoveTask");
                    activity.finishAndRemoveTask();
                } else {
                    PsmLog.debug("CommonApplication", "onReceive: EXIT_FROM_ALL_APLICATIONS  finishAffinity");
                    activity.finishAffinity();
                }
            } else {
                PsmLog.debug("CommonApplication", "onReceive: EXIT_FROM_ALL_APLICATIONS  ");
            }
            // The process exits whether or not an activity was found; killProcess runs only if
            // System.exit returns.
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
