/*
 * Base for screens with a side drawer menu and a toolbar menu that shows document-send errors and
 * network state. onCreate applies the same PL locale override, lets the subclass build its view in
 * initView, then sets the toolbar and hooks the drawer fragment to this activity. The menu items
 * are found in onCreateOptionsMenu and refreshed by updateMenuItems on each resume and on each
 * endTrySendDocument broadcast, which RefreshReceiver gets only between onResume and onPause. A
 * static field remembers the most recently resumed instance so other code can reach it.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.IconIds;
import pl.melrito.railsmobile.coreprovider.MenuIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.business.KeyValueStore;
import pl.melrito.railsmobile.coreprovider.dto.config.Config;
import pl.melrito.railsmobile.coreprovider.fragments.DrawerItemListener;
import pl.melrito.railsmobile.coreprovider.fragments.SideMenuFragmentDrawer;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.settings.CurrentStateHolder;
import pl.melrito.railsmobile.coreprovider.util.DisplayDensityFixer;
import pl.melrito.railsmobile.coreprovider.util.InAppUpdater;
import pl.melrito.railsmobile.coreprovider.util.MenuUserUpdater;
import pl.melrito.railsmobile.coreprovider.util.shake.ShakeSensorManager;

public abstract class BaseMenuActivity extends AppCompatActivity implements DrawerItemListener {

    private SideMenuFragmentDrawer drawerFragment;
    /**
     * One receiver per instance, so the same object is registered in onResume and unregistered in
     * onPause.
     */
    private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);
    /**
     * Package-private so DocumentSyncMenuListener can check that the clicked item is this one;
     * null until onCreateOptionsMenu runs.
     */
    MenuItem docErrorItem;
    private MenuItem onlineStatusItem;
    protected Menu menu;

    private Toolbar toolbar = null;

    private Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(pl.melrito.railsmobile.coreprovider.ViewIds.toolbar);
        }
        return toolbar;
    }

    public void showTitle(String title) {
        if (title != null && !title.isEmpty()) {
            getToolbar().setTitle(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config config = ConfigHelper.getConfig();
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        // Same override as in the non-menu base: PL country plus an LTC or CTL marker in the
        // config name switches the locale before any view is inflated.
        if (config.getName().contains("LTC") && conf.locale.getCountry().equals("PL")) {
            conf.locale = new Locale("ltc");
            res.updateConfiguration(conf, res.getDisplayMetrics());
        } else if (config.getName().contains("CTL") && conf.locale.getCountry().equals("PL")) {
            conf.locale = new Locale("ctl");
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }

        // initView must set the content first, because the toolbar, drawer fragment and drawer
        // layout below are looked up in it; without the fragment in that layout, findFragmentById
        // returns null.
        initView();
        Toolbar toolbar = (Toolbar) findViewById(pl.melrito.railsmobile.coreprovider.ViewIds.toolbar);
        setSupportActionBar(toolbar);
        drawerFragment = (SideMenuFragmentDrawer) getSupportFragmentManager().findFragmentById(pl.melrito.railsmobile.coreprovider.ViewIds.fragment_navigation_drawer);
        drawerFragment.setUp(pl.melrito.railsmobile.coreprovider.ViewIds.fragment_navigation_drawer, (DrawerLayout) findViewById(pl.melrito.railsmobile.coreprovider.ViewIds.drawer_layout), toolbar);
        drawerFragment.setDrawerItemListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Wraps the subclass layout in the activity_content frame of activity_base_menu, so every
        // such screen gets the toolbar, the drawer and its fragment.
        DrawerLayout fullContent = (DrawerLayout) getLayoutInflater().inflate(pl.melrito.railsmobile.coreprovider.LayoutIds.activity_base_menu, null);
        FrameLayout activityContainer = (FrameLayout) fullContent.findViewById(ViewIds.activity_content);
        getLayoutInflater().inflate(layoutResID, activityContainer, true);
        super.setContentView(fullContent);
    }

    protected abstract void initView();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.main, menu);
        // The menu is kept so onResume can refresh the user entry; both status items are looked up
        // here and then set to the current state.
        this.menu = menu;
        MenuUserUpdater.updateMenuUser(menu);
        docErrorItem = menu.findItem(ViewIds.title_locomotive_doc_error);
        onlineStatusItem = menu.findItem(ViewIds.title_locomotive_online_status);
        updateMenuItems();
        return true;
    }

    /**
     * Set on each resume and cleared nowhere in this class, so it may point at a paused or
     * finished screen.
     */
    private static Activity currentActivity;

    @Override
    protected void onResume() {
        super.onResume();
        DisplayDensityFixer.applyDensityFix(this);
        currentActivity = this;
        // If the options menu does not exist yet, both items are null and this call does nothing;
        // onCreateOptionsMenu repeats it.
        updateMenuItems();

        // Registered only while resumed; a send-attempt broadcast in that window refreshes the
        // menu items.
        registerReceiver(refreshReceiver, new IntentFilter("pl.melrito.railsmobile.endTrySendDocument"));

        if (menu != null) {
            MenuUserUpdater.updateMenuUser(menu);
        }

        String pendingNotifications = KeyValueStore.lookupValue("AOM");
        if (pendingNotifications != null && !pendingNotifications.isEmpty()) {
            sendBroadcast(new Intent()
                    .setAction("pl.melrito.railsmobile.aom.notification")
                    .putExtra("pendingNotifications", pendingNotifications));
        }
        ShakeSensorManager.attachShakeDetector(this, getWindow());
        ShakeSensorManager.startListening();

        InAppUpdater.checkForUpdate(this);
    }

    @Override
    protected void onPause() {
        ShakeSensorManager.stopListening();
        super.onPause();
        // Unregistering a receiver that is not registered throws, so the exception is caught and
        // only printed.
        try {
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * The error item is shown with a click handler while a send error exists; otherwise it is hidden.
     * When offline, the status item shows the offline icon and opens roaming settings. When
     * online, its click handler is cleared.
     */
    final void updateMenuItems() {
        // Items are null until the options menu exists, so the update is skipped for a missing
        // item.
        if (docErrorItem != null) {
            if (CurrentStateHolder.getState().isAnySendDocumentError()) {
                docErrorItem.setVisible(true);
                docErrorItem.setOnMenuItemClickListener(new DocumentSyncMenuListener(this));
            } else {
                docErrorItem.setVisible(false);
            }
        }
        if (onlineStatusItem != null) {
            if (!isOnline()) {
                onlineStatusItem.setIcon(IconIds.ic_menu_items_offline_mode);
                onlineStatusItem.setOnMenuItemClickListener(new RoamingSettingsMenuListener(this));
            } else {
                onlineStatusItem.setIcon(IconIds.ic_menu_items_online_mode);
                onlineStatusItem.setOnMenuItemClickListener(null);
            }
        }
    }

    private boolean isOnline() {
        boolean connected;
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active; the resulting exception
            // is caught and the device counts as offline, as it does on any other failure.
            connected = connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
            return connected;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the last BaseMenuActivity to resume, or null if none has resumed yet.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
