/*
 * Opens the system data roaming settings when the offline status item is clicked, and returns true
 * so the click counts as handled and goes no further.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.content.Intent;
import android.provider.Settings;
import android.view.MenuItem;

class RoamingSettingsMenuListener implements MenuItem.OnMenuItemClickListener {

    final BaseMenuActivity activity;

    RoamingSettingsMenuListener(BaseMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        activity.startActivity(intent);
        return true;
    }
}
