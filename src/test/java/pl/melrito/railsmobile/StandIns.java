package pl.melrito.railsmobile;

import java.security.Permission;

import org.robolectric.Robolectric;

import pl.melrito.railsmobile.provider.MainAppProvider;

/**
 * Test and start helpers: registers the stand-ins of the main app (and the business server) and
 * keeps System.exit, which the app calls on exit, restart and hand-off, from ending the JVM.
 */
public final class StandIns {

    /** Thrown instead of ending the JVM; the app's own catch blocks see a SecurityException. */
    public static final class ExitAttempt extends SecurityException {
        ExitAttempt(int status) {
            super("System.exit(" + status + ")");
        }
    }

    public static int exitAttempts;

    private StandIns() {
    }

    /** A fresh main-app stand-in loaded from its seed files. */
    public static MainAppProvider register() {
        forbidExit();
        return Robolectric.setupContentProvider(MainAppProvider.class, MainAppProvider.AUTHORITY);
    }

    @SuppressWarnings("removal")
    public static void forbidExit() {
        exitAttempts = 0;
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
            for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                if (frame.getClassName().startsWith("pl.melrito.railsmobile.coreprovider.")
                        || frame.getClassName().startsWith("pl.melrito.railsmobile.mrailsdocpe.")) {
                    exitAttempts++;
                    throw new ExitAttempt(status);
                }
            }
        }

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }
}
