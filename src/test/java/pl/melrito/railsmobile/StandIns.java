/*
 * Shared setup for the Robolectric tests and AppStart. register installs the exit guard and a
 * fresh MainAppProvider. startServer and config write settings through ProviderQueries, so they
 * must follow register. idle, idleUntil and pick drive the main looper and the dictionary picker.
 * exitAttempts counts how often the app's code tried to exit since the last forbidExit.
 */
package pl.melrito.railsmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import pl.melrito.railsmobile.coreprovider.ViewIds;

import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;
import pl.melrito.railsmobile.provider.MainAppProvider;
import pl.melrito.railsmobile.server.BusinessServer;

/**
 * Test and start helpers: registers the stand-ins of the main app (and the business server) and
 * keeps System.exit, which the app calls on exit, restart and hand-off, from ending the JVM.
 */
public final class StandIns {

    /** Thrown instead of ending the JVM; the app's own catch blocks see a SecurityException. */
    public static final class ExitAttempt extends SecurityException {
        /**
         * Carries the exit status in its message, e.g. "System.exit(0)".
         */
        ExitAttempt(int status) {
            super("System.exit(" + status + ")");
        }
    }

    /**
     * forbidExit resets this to zero, so each register starts the count again; tests compare it
     * with the number of exits they expect.
     */
    public static int exitAttempts;

    /**
     * Static, so later calls reuse the running server instead of starting another.
     */
    private static BusinessServer server;

    private StandIns() {
    }

    /** A fresh main-app stand-in loaded from its seed files. */
    public static MainAppProvider register() {
        forbidExit();
        return Robolectric.setupContentProvider(MainAppProvider.class, MainAppProvider.AUTHORITY);
    }

    /**
     * The business-server stand-in (one for the JVM, started on first use); its address goes into
     * the settings of the main-app stand-in registered last. Call after register().
     */
    public static BusinessServer startServer() throws IOException {
        if (server == null) {
            server = BusinessServer.start();
        }
        // Written on every call, so a provider registered after the server started still learns
        // its address.
        ProviderQueries.saveSetting("ServerAddress", server.address());
        return server;
    }

    /**
     * Runs the main looper until done holds: answers of the business server come from other
     * threads. Fails after five seconds.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls done every 20 ms. The deadline is checked before each idle, and a condition that
        // already holds returns at once without idling.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs what is posted to the main thread: dialog buttons, broadcasts, picks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * In an open dictionary picker (ChooseDictionaryDialogFragment): searches (null: the whole
     * list) and taps the row.
     */
    public static void pick(Dialog picker, String search, int row) {
        if (search != null) {
            ((EditText) picker.findViewById(ViewIds.input_find)).setText(search);
            picker.findViewById(ViewIds.btn_find).performClick();
            idle();
        }
        ListView rows = picker.findViewById(ViewIds.dictionary_list);
        // Without a measure and layout, the ListView has no child views and getChildAt would
        // return null; 500 by 2000 leaves room for the rows tapped. The row index serves as both
        // position and id.
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 2000);
        rows.performItemClick(rows.getChildAt(row), row, row);
        idle();
    }

    /**
     * Switches the given flags of the main app's configuration (Config.Resources) on, all others
     * off. Call after register().
     */
    public static void config(String... flags) {
        // Example: config("A", "B") saves {"Name":"PE","Resources":{"A":true,"B":true}}. No flags
        // give an empty Resources object.
        StringBuilder resources = new StringBuilder();
        for (String flag : flags) {
            resources.append(resources.length() == 0 ? "" : ",").append('"').append(flag).append("\":true");
        }
        ProviderQueries.saveSetting("Config", "{\"Name\":\"PE\",\"Resources\":{" + resources + "}}");
    }

    @SuppressWarnings("removal")
    public static void forbidExit() {
        exitAttempts = 0;
        // Installing only once keeps a second NoExit from wrapping the first; the counter is reset
        // either way.
        if (System.getSecurityManager() instanceof NoExit) {
            return;
        }
        System.setSecurityManager(new NoExit());
    }

    @SuppressWarnings("removal")
    private static final class NoExit extends SecurityManager {
        /** Only the app's own exits are stopped; the test runner still ends its JVM. */
        @Override
        public void checkExit(int status) {
            // Walks the whole calling stack, so an exit is stopped if any frame belongs to the two
            // app packages, even when the call passes through library code. Otherwise the check
            // returns and the exit goes ahead.
            for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                if (frame.getClassName().startsWith("pl.melrito.railsmobile.coreprovider.")
                        || frame.getClassName().startsWith("pl.melrito.railsmobile.mrailsdocpe.")) {
                    exitAttempts++;
                    throw new ExitAttempt(status);
                }
            }
        }

        /**
         * These empty overrides let every other permission check pass, so only exits are affected.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }
}
