/*
 * Dialog button handler that logs out and then has the login screen reopened. It dismisses the
 * dialog, calls UserContext.logout and the drawer's logout, and sets a one-shot AlarmManager alarm
 * about 100 ms later that launches the login activity by explicit class name.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.util.AppContext;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final SideMenuFragmentDrawer drawer;

    LogoutDialogListener(SideMenuFragmentDrawer sideMenuFragmentDrawer) {
        drawer = sideMenuFragmentDrawer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        UserContext.logout();
        drawer.logout();

        // Reopen the login screen shortly after logging out
        Intent intent = new Intent();
        intent.setClassName("pl.melrito.railsmobile", "pl.melrito.railsmobile.activities.LoginActivity");
        // Required to start an activity from the application context that the PendingIntent is
        // built with.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT replaces any pending intent with the same request code, so repeated
        // logouts leave one scheduled launch.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppContext.getAppContext(), 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) AppContext.getAppContext().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
    }
}
