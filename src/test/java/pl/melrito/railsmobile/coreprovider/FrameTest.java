package pl.melrito.railsmobile.coreprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;
import pl.melrito.railsmobile.mrailsdocpe.DocApplication;
import pl.melrito.railsmobile.coreprovider.activities.BaseMenuActivity;

/** J1 start, J4 side drawer, J5 options menu and J6's AOM rebroadcast, on the main app's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    /** TODO(integration): BtcMenuActivity once its cards' screens compile. */
    public static class BtcMenuActivity extends BaseMenuActivity {
        @Override
        protected void initView() {
            setContentView(pl.melrito.railsmobile.mrailsdocpe.R.layout.activity_main);
        }
    }

    private DocApplication app;

    @Before
    public void setUp() {
        StandIns.register();
        app = (DocApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void startWithUserRegistersExitReceiverAndStays() {
        app.onCreate();
        assertEquals(0, StandIns.exitAttempts);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("pl.melrito.railsmobile.exitFromAllAplications")));
    }

    @Test
    public void startWithoutUserHandsOffToMainAppOrCarriesOnWithoutIt() {
        UserContext.logout();
        app.onCreate();
        assertEquals("main app missing: carry on", 0, StandIns.exitAttempts);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("pl.melrito.railsmobile");
        PackageInfo mainApp = new PackageInfo();
        mainApp.packageName = "pl.melrito.railsmobile";
        shadowOf(app.getPackageManager()).installPackage(mainApp);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, new android.content.pm.ResolveInfo() {{
            activityInfo = new android.content.pm.ActivityInfo();
            activityInfo.packageName = "pl.melrito.railsmobile";
            activityInfo.name = "pl.melrito.railsmobile.activities.LoginActivity";
        }});
        app.onCreate();
        assertEquals("pl.melrito.railsmobile", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(1, StandIns.exitAttempts);
    }

    @Test
    public void drawerRowsOpenMainAppScreensAndDialogs() {
        BtcMenuActivity activity = Robolectric.buildActivity(BtcMenuActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(ViewIds.drawerList);
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 2000);
        assertEquals(6, rows.getAdapter().getItemCount());

        String[] screens = {null, "SystemInfoActivity", "DocumentSynchroActivity", "SynchronizationActivity"};
        for (int row = 1; row < 4; row++) {
            clickRow(rows, row);
            assertEquals("pl.melrito.railsmobile.activities." + screens[row],
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        clickRow(rows, 0);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals("pl.melrito.railsmobile.activities.MainActivity", restart.getComponent().getClassName());
        assertEquals(1, StandIns.exitAttempts);

        clickRow(rows, 4);
        assertEquals(app.getString(StringResourceIds.question_msg_logout),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue("the exit broadcast ends the process", press(AlertDialog.BUTTON_POSITIVE));
        assertNull(UserContext.getCurrentUser());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertExitBroadcast();
    }

    @Test
    public void exitDialogNoKeepsTheUserYesLogsOut() {
        BtcMenuActivity activity = Robolectric.buildActivity(BtcMenuActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(ViewIds.drawerList);
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 2000);

        clickRow(rows, 5);
        assertFalse(press(AlertDialog.BUTTON_NEUTRAL));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        clickRow(rows, 5);
        assertTrue(press(AlertDialog.BUTTON_NEGATIVE));
        assertNotNull(UserContext.getCurrentUser());
        assertExitBroadcast();

        app.onCreate();
        clickRow(rows, 5);
        assertTrue(press(AlertDialog.BUTTON_POSITIVE));
        assertNull(UserContext.getCurrentUser());
    }

    @Test
    public void optionsMenuShowsUserSendErrorAndOnlineState() {
        ActivityController<BtcMenuActivity> controller = Robolectric.buildActivity(BtcMenuActivity.class).setup();
        Menu menu = ((android.support.v7.widget.Toolbar) controller.get().findViewById(ViewIds.toolbar)).getMenu();
        assertEquals("Jan Kowalski", menu.findItem(ViewIds.title_locomotive_user).getTitle().toString());
        assertFalse(menu.findItem(ViewIds.title_locomotive_doc_error).isVisible());

        ProviderQueries.saveSetting("DefaultLocomotive", "5");
        ProviderQueries.saveSetting("DefaultLocomotiveDescription", "EU07-123");
        android.content.ContentValues failed = new android.content.ContentValues();
        failed.put("LocalId", "x1");
        failed.put("Type", "R7PE");
        failed.put("SendStatus", 2);
        app.getContentResolver().insert(pl.melrito.railsmobile.coreprovider.util.ContentCode.DocumentsCode.getUri(), failed);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller.pause().resume();
        app.sendBroadcast(new Intent("pl.melrito.railsmobile.endTrySendDocument"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("EU07-123\nJan Kowalski", menu.findItem(ViewIds.title_locomotive_user).getTitle().toString());
        MenuItem error = menu.findItem(ViewIds.title_locomotive_doc_error);
        assertTrue(error.isVisible());
        menu.performIdentifierAction(ViewIds.title_locomotive_doc_error, 0);
        assertEquals("pl.melrito.railsmobile.activities.DocumentSynchroActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(ViewIds.title_locomotive_online_status, 0);
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void pendingAomNotificationsAreRebroadcastOnResume() {
        ProviderQueries.saveSetting("AOM", "[{\"Id\":1}]");
        Robolectric.buildActivity(BtcMenuActivity.class).setup();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("pl.melrito.railsmobile.aom.notification", sent.get(0).getAction());
        assertEquals("[{\"Id\":1}]", sent.get(0).getStringExtra("pendingNotifications"));
    }

    /** A tap on a drawer row, as RecyclerTouchListener sees it; returns whether the app tried to exit. */
    private static boolean clickRow(RecyclerView rows, int position) {
        android.view.View row = rows.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + 5;
        float y = row.getTop() + 5;
        long time = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        try {
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
            return idle();
        } catch (StandIns.ExitAttempt e) {
            return true;
        }
    }

    /** Runs what is posted to the main thread; returns whether the app tried to exit. */
    private static boolean idle() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
            return false;
        } catch (StandIns.ExitAttempt e) {
            return true;
        }
    }

    private static boolean press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        return idle();
    }

    private void assertExitBroadcast() {
        assertEquals("pl.melrito.railsmobile.exitFromAllAplications",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }
}
