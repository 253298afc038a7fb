/*
 * Drives DocApplication and BtcMenuActivity under Robolectric against the MainAppProvider
 * registered in setUp. It covers start-up, drawer rows, the options menu, exit handling, crash
 * reports, the update check, shake documentation and screen recording. Exits are caught by the
 * StandIns guard: the app's own code throws ExitAttempt instead of ending the JVM. clickRow, idle
 * and press turn an escaping ExitAttempt into a boolean, while StandIns.exitAttempts also counts
 * exits the app caught itself. Tests read what the app started or broadcast from the shadows'
 * records.
 */
package pl.melrito.railsmobile.coreprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.acra.ACRA;
import org.acra.config.CoreConfiguration;
import org.acra.sender.SendingConductor;
import org.acra.util.BundleWrapper;
import org.acra.util.IOUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.activities.DocumentationActivity;
import pl.melrito.railsmobile.coreprovider.activities.RecordingScreenActivity;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.util.InAppUpdater;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;
import pl.melrito.railsmobile.coreprovider.util.shake.ShakeDocumentationHandler;
import pl.melrito.railsmobile.coreprovider.util.shake.ShakeSensorManager;
import pl.melrito.railsmobile.mrailsdocpe.DocApplication;
import pl.melrito.railsmobile.mrailsdocpe.activities.BtcMenuActivity;

/**
 * J1 start, J4 side drawer, J5 options menu, J6 exit-all and AOM rebroadcast, J7 crash report, J8 update check,
 * J9 shake to document and J10 screen recording, on the main app's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    /**
     * Robolectric's application object, created before setUp; tests that need start-up with the
     * provider in place call onCreate again.
     */
    private DocApplication app;

    @Before
    public void setUp() {
        // Registering first also installs the exit guard and resets exitAttempts, so each test
        // counts from zero.
        StandIns.register();
        app = (DocApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void startWithUserRegistersExitReceiverAndStays() {
        // With the seeded logged-in user, start-up neither exits nor starts another activity, and
        // it registers the receiver for the exit-all action.
        app.onCreate();
        assertEquals(0, StandIns.exitAttempts);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("pl.melrito.railsmobile.exitFromAllAplications")));
    }

    @Test
    public void startWithoutUserHandsOffToMainAppOrCarriesOnWithoutIt() {
        // Without a user, start-up looks for the main app. This first onCreate runs before any
        // package is installed and must not exit.
        UserContext.logout();
        app.onCreate();
        assertEquals("main app missing: carry on", 0, StandIns.exitAttempts);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("pl.melrito.railsmobile");
        // The installed package and a launcher resolve entry let the second onCreate find the main
        // app's launch activity. It starts that activity and exits once; the count shows the exit
        // was attempted even though the ExitAttempt never reaches the test.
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
        // The RecyclerView binds view holders only during layout; without this measure and layout,
        // findViewHolderForAdapterPosition in clickRow would return null.
        RecyclerView rows = activity.findViewById(ViewIds.drawerList);
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 2000);
        assertEquals(6, rows.getAdapter().getItemCount());

        // Index 0 is null because row 0 restarts the app and is checked separately; rows 1 to 3
        // each start the main-app screen at the same index.
        String[] screens = {null, "SystemInfoActivity", "DocumentSynchroActivity", "SynchronizationActivity"};
        for (int row = 1; row < 4; row++) {
            clickRow(rows, row);
            assertEquals("pl.melrito.railsmobile.activities." + screens[row],
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // Row 0 starts the main app's MainActivity and exits. The earlier rows did not exit, so
        // the count is exactly 1.
        clickRow(rows, 0);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals("pl.melrito.railsmobile.activities.MainActivity", restart.getComponent().getClassName());
        assertEquals(1, StandIns.exitAttempts);

        // Row 4 asks the logout question. Its positive button logs the user out, schedules an
        // alarm and sends the exit broadcast, whose receiver then exits.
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

        // Row 5 opens the exit dialog; the neutral button closes it with no exit and no broadcast
        // at all.
        clickRow(rows, 5);
        assertFalse(press(AlertDialog.BUTTON_NEUTRAL));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        clickRow(rows, 5);
        // The negative button exits while keeping the user logged in.
        assertTrue(press(AlertDialog.BUTTON_NEGATIVE));
        assertNotNull(UserContext.getCurrentUser());
        assertExitBroadcast();

        // After an exit no receiver for the exit-all action remains, as the exit broadcast test
        // shows. onCreate registers it again, so the third round behaves like the first.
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

        // Settings and a document row are written straight to the provider, bypassing
        // DocumentManager, and the network is taken away. The pause and resume, the end-of-send
        // broadcast and an idle all run before the menu is read.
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

        // The default locomotive's description now comes first, on its own line above the user
        // name.
        assertEquals("EU07-123\nJan Kowalski", menu.findItem(ViewIds.title_locomotive_user).getTitle().toString());
        MenuItem error = menu.findItem(ViewIds.title_locomotive_doc_error);
        assertTrue(error.isVisible());
        menu.performIdentifierAction(ViewIds.title_locomotive_doc_error, 0);
        assertEquals("pl.melrito.railsmobile.activities.DocumentSynchroActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // With no active network, the online-status item opens the data roaming settings.
        menu.performIdentifierAction(ViewIds.title_locomotive_online_status, 0);
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void pendingAomNotificationsAreRebroadcastOnResume() {
        // The pending-notifications string is passed on verbatim as the pendingNotifications extra
        // of the first broadcast sent after setup.
        ProviderQueries.saveSetting("AOM", "[{\"Id\":1}]");
        Robolectric.buildActivity(BtcMenuActivity.class).setup();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("pl.melrito.railsmobile.aom.notification", sent.get(0).getAction());
        assertEquals("[{\"Id\":1}]", sent.get(0).getStringExtra("pendingNotifications"));
    }

    @Test
    public void exitBroadcastClosesTheCurrentScreenAndTheProcess() {
        Activity screen = Robolectric.buildActivity(BtcMenuActivity.class).setup().get();
        // The app's receiver finishes the current screen, exits and leaves no receiver for the
        // exit-all action. idle returns true because the ExitAttempt escapes the looper.
        InAppUpdater.sendExitBroadcast();
        assertTrue("the receiver ends the process", idle());
        assertTrue(screen.isFinishing());
        assertEquals(1, StandIns.exitAttempts);
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("pl.melrito.railsmobile.exitFromAllAplications")));
    }

    @Test
    public void crashReportReachesTheMainAppAsJson() throws Exception {
        // handleException schedules an ACRA job rather than sending. The steps below take the
        // job's extras and run the sending on this thread.
        ACRA.getErrorReporter().handleException(new IllegalStateException("awaria testowa"));
        // What ACRA's JobSenderService does with the job it scheduled, on this thread.
        PersistableBundle job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE))
                .getAllPendingJobs().get(0).getExtras();
        CoreConfiguration config = IOUtils.deserialize(CoreConfiguration.class, job.getString("acraConfig"));
        new SendingConductor(app, config).sendReports(false, BundleWrapper.wrap(job));

        // The report is an explicit broadcast to the main app's receiver class.
        // FLAG_INCLUDE_STOPPED_PACKAGES lets it reach that package even when the package has been
        // stopped, and the exception message travels in the JSON extra.
        Intent report = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("pl.melrito.railsmobile.services.CrashReportReciver", report.getComponent().getClassName());
        assertEquals("pl.melrito.railsmobile.CrashReportReciver.SendReport", report.getAction());
        assertTrue((report.getFlags() & Intent.FLAG_INCLUDE_STOPPED_PACKAGES) != 0);
        assertTrue(report.getStringExtra("sendCrashReportErrorContent").contains("awaria testowa"));
    }

    @Test
    public void updateCheckOffADeviceOnlyLogsItsFailureAndRunsOncePer24Hours() {
        // System.err is captured because the update failure is only printed there. The finally
        // block restores it and clears lastPromptDate, a static that would otherwise leak into
        // later tests.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            // A null prompt date makes the check run. Off a device it fails with the printed
            // install error and leaves the date null, so a later start checks again.
            InAppUpdater.lastPromptDate = null;
            Robolectric.buildActivity(BtcMenuActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(log.toString().contains("Install Error(-9)"));
            assertNull(InAppUpdater.lastPromptDate);

            log.reset();
            // A prompt date of now makes setup skip the check, so nothing is printed.
            InAppUpdater.lastPromptDate = new Date();
            Robolectric.buildActivity(BtcMenuActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(log.toString().contains("Install Error"));
        } finally {
            System.setErr(err);
            InAppUpdater.lastPromptDate = null;
        }
    }

    @Test
    public void shakeWithoutLicenceOnlyLogsAndTheHandlerDocumentsTheScreen() {
        Activity screen = Robolectric.buildActivity(BtcMenuActivity.class).setup().get();
        // The listener attached by ShakeSensorManager gets one accelerometer reading. Without a
        // licence it only logs its message under the shake detector tag and starts nothing.
        ShakeSensorManager.attachShakeDetector(screen, screen.getWindow()).onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{0, 9.81f, 25f}).build());
        assertEquals("Inny listener.", ShadowLog.getLogsForTag("psmrails_ShakeDetector").get(0).msg);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The handler the licence would choose, built as ShakeSensorManager builds it.
        new ShakeDocumentationHandler(screen, screen.getWindow()).onShake();
        Intent docs = shadowOf(screen).getNextStartedActivity();
        Activity doc = Robolectric.buildActivity(DocumentationActivity.class, docs).setup().get();
        String name = BtcMenuActivity.class.getName();
        // The name field holds the documented activity's class name, and the id field holds that
        // name's hashCode as text. The screenshot and the field list, which names the toolbar, are
        // filled too.
        assertEquals(name, ((EditText) doc.findViewById(ViewIds.documentation_name)).getText().toString());
        assertEquals(String.valueOf(name.hashCode()), ((EditText) doc.findViewById(ViewIds.documentation_id)).getText().toString());
        assertNotNull(((ImageView) doc.findViewById(ViewIds.documentation_screenshot)).getDrawable());
        assertTrue(((TextView) doc.findViewById(ViewIds.documentation_field_list)).getText().toString().contains("toolbar"));
    }

    /**
     * HintRecorder replaces ShadowMediaRecorder for this test only, so the orientation hint can be
     * read.
     */
    @Test
    @Config(shadows = HintRecorder.class)
    public void recordingWaitsForConsentRecordsAndStops() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity start = Robolectric.buildActivity(RecordingScreenActivity.class,
                new Intent().putExtra("action", "startRecording")).setup().get();
        // Starting records nothing yet: the recorder is prepared with its output path and hint.
        // The activity asks for consent with request code 1000 and stays open while it waits, even
        // after a second on the looper.
        ShadowActivity.IntentForResult consent = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(1000, consent.requestCode);
        // mediaRecorder and mediaProjection are static fields of RecordingScreenActivity, read by
        // reflection.
        MediaRecorder recorder = ReflectionHelpers.getStaticField(RecordingScreenActivity.class, "mediaRecorder");
        HintRecorder shadow = (HintRecorder) shadowOf(recorder);
        assertEquals(ShadowMediaRecorder.STATE_PREPARED, shadow.getState());
        assertTrue(shadow.getOutputPath().endsWith("/mRails/screenrecords/video.mp4"));
        assertEquals("display rotation 0", 90, shadow.hint);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("open while the consent is asked", start.isFinishing());

        // Returning RESULT_OK with a projection token starts recording. Within a second the
        // activity finishes itself while recording goes on.
        shadowOf(start).receiveResult(consent.intent, Activity.RESULT_OK, consentGiven());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(start.isFinishing());

        // A second activity with the stop action resets the same static recorder to its initial
        // state and clears the projection.
        Robolectric.buildActivity(RecordingScreenActivity.class, new Intent().putExtra("action", "stopRecording")).setup();
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, shadow.getState());
        assertNull(ReflectionHelpers.getStaticField(RecordingScreenActivity.class, "mediaProjection"));
    }

    /** The consent screen's answer: a projection token, as the system's consent activity returns it. */
    private static Intent consentGiven() throws ClassNotFoundException {
        // IMediaProjection is not in the public SDK, so it is loaded by name and implemented with
        // a dynamic proxy. Methods returning boolean give true, int gives 0, and every other
        // method, void included, gives null.
        Class<?> projection = Class.forName("android.media.projection.IMediaProjection");
        Object token = Proxy.newProxyInstance(projection.getClassLoader(), new Class<?>[]{projection},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE
                        : method.getReturnType() == int.class ? 0 : null);
        Binder binder = new Binder();
        // attachInterface with the interface name as descriptor makes a local lookup on the binder
        // return the proxy itself, so no real IPC is involved.
        binder.attachInterface((IInterface) token, projection.getName());
        return new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
    }

    /** MediaRecorder's shadow, also keeping the orientation hint (the framework hands it to native code). */
    @Implements(MediaRecorder.class)
    public static class HintRecorder extends ShadowMediaRecorder {
        /**
         * Stays -1 until setOrientationHint is called, so the asserted 90 proves the call
         * happened.
         */
        int hint = -1;

        @Implementation
        protected void setOrientationHint(int degrees) {
            hint = degrees;
        }
    }

    /** A tap on a drawer row, as RecyclerTouchListener sees it; returns whether the app tried to exit. */
    private static boolean clickRow(RecyclerView rows, int position) {
        // The touch lands 5 px inside the row's top-left corner, so it hits that row and not a
        // neighbour.
        android.view.View row = rows.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + 5;
        float y = row.getTop() + 5;
        long time = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        try {
            // The up event follows the down 10 ms later at the same point, which reads as a single
            // tap. The app may exit while handling it or later in idle, and both cases give true.
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
            return idle();
        } catch (StandIns.ExitAttempt e) {
            return true;
        }
    }

    /** Runs what is posted to the main thread; returns whether the app tried to exit. */
    private static boolean idle() {
        try {
            // An ExitAttempt thrown by a posted task ends the idling and is turned into true.
            shadowOf(Looper.getMainLooper()).idle();
            return false;
        } catch (StandIns.ExitAttempt e) {
            return true;
        }
    }

    private static boolean press(int button) {
        // AlertDialog handles button clicks through a posted message, so idle is what runs the
        // handler; press returns whether that handler exited.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        return idle();
    }

    private void assertExitBroadcast() {
        // Only the newest broadcast is checked, so earlier broadcasts of other actions do not
        // matter.
        assertEquals("pl.melrito.railsmobile.exitFromAllAplications",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }
}
