/*
 * Receives the send-attempt broadcast while a BaseMenuActivity is resumed, and posts a
 * MenuUpdateRunnable so the menu items refresh on the UI thread.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

    final BaseMenuActivity activity;

    RefreshReceiver(BaseMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.runOnUiThread(new MenuUpdateRunnable(this));
    }

}
