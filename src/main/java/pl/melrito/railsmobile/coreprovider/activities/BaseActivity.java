/*
 * Base for toolbar screens without a side menu: it wraps each subclass layout in a shared drawer
 * frame, applies a locale override driven by the config, and sets the toolbar as the action bar
 * with an up arrow that acts as back. Subclasses supply their content in initContent, which
 * onCreate calls after the locale change and before the toolbar lookup. While resumed, the screen
 * rebroadcasts any stored pending notifications and listens for shakes; listening stops in
 * onPause.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.business.KeyValueStore;
import pl.melrito.railsmobile.coreprovider.dto.config.Config;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.util.DisplayDensityFixer;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.coreprovider.util.shake.ShakeSensorManager;

public abstract class BaseActivity extends AppCompatActivity {

    private Toolbar toolbar = null;
    private TabLayout tabLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Config config = ConfigHelper.getConfig();
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        // The locale is replaced only when the device country is PL and the config name holds one
        // of the two markers; the LTC check wins if both match. Doing this before initContent
        // makes the layouts inflated there use the new resources.
        if (config.getName().contains("LTC") && conf.locale.getCountry().equals("PL")) {
            conf.locale = new Locale("ltc");
            res.updateConfiguration(conf, res.getDisplayMetrics());
        } else if (config.getName().contains("CTL") && conf.locale.getCountry().equals("PL")) {
            conf.locale = new Locale("ctl");
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }

        // initContent must call setContentView, because the toolbar is looked up in the inflated
        // frame right after; getSupportActionBar is non-null only once setSupportActionBar has
        // run.
        initContent(savedInstanceState);
        setSupportActionBar(getToolbar());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ViewUtils.applyWindowFlags(getWindow());
        DisplayDensityFixer.applyDensityFix(this);
    }

    protected abstract void initContent(Bundle savedInstanceState);


    @Override
    protected void onResume() {
        super.onResume();
        DisplayDensityFixer.applyDensityFix(this);

        // Pending notifications stored under AOM are rebroadcast on every resume; a null or empty
        // value sends nothing.
        String pendingNotifications = KeyValueStore.lookupValue("AOM");
        if (pendingNotifications != null && !pendingNotifications.isEmpty()) {
            sendBroadcast(new Intent()
                    .setAction("pl.melrito.railsmobile.aom.notification")
                    .putExtra("pendingNotifications", pendingNotifications));
        }
        ShakeSensorManager.attachShakeDetector(this, getWindow());
        ShakeSensorManager.startListening();
    }

    @Override
    protected void onPause() {
        ShakeSensorManager.stopListening();
        super.onPause();
    }

    /**
     * Finds the toolbar once and caches it; a call before setContentView finds null and caches
     * nothing, so a later call looks again.
     */
    protected Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        }
        return toolbar;
    }

    public void showTitle(String title) {
        if (title != null && !title.isEmpty()) {
            getToolbar().setTitle(title);
        }
    }

    @Override
    public void setContentView(int layoutResID) {

        // Inflates the shared base layout, inflates the given layout straight into its
        // activity_content frame, and sets the whole drawer as the content.
        DrawerLayout fullContent = (DrawerLayout) getLayoutInflater().inflate(LayoutIds.activity_base, null);
        FrameLayout activityContainer = (FrameLayout) fullContent.findViewById(ViewIds.activity_content);
        getLayoutInflater().inflate(layoutResID, activityContainer, true);
        super.setContentView(fullContent);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Behaves like the back button.
        onBackPressed();
        return true;
    }


}
