/*
 * Sets up process-wide state when the application starts. It stores the Application, may launch
 * the main app package and exit when no current user exists, and registers a receiver that ends
 * the process on an exit broadcast. It then configures ACRA crash reporting with a sender factory
 * and applies a display density fix. The exit receiver is registered through AppContext and is
 * unregistered by the receiver itself when the broadcast arrives.
 */
package pl.melrito.railsmobile.coreprovider;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import org.acra.ACRA;
import org.acra.config.CoreConfigurationBuilder;

import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.util.DisplayDensityFixer;
import pl.melrito.railsmobile.coreprovider.services.CrashReportSenderFactory;

public class CoreInitializer {
    /**
     * Null until init runs; it is set first so that the user check, ACRA and the density fix all
     * see it.
     */
    private static Application application;
    private static String defaultName ="Unknown";

    public static void init(Application application) {
        init(application,null);
    }
    public static void init(Application application,Class senderFactoryClass) {

        setApplication(application);
        // Failures in the user check or the launch are printed and ignored, so initialization
        // still continues.
        try {
            // Without a current user, hand over to the main application and quit.
            if (UserContext.getCurrentUser() == null && !CoreInitializer.application.getPackageName().equals("pl.melrito.railsmobile")) {
                Intent LaunchIntent = CoreInitializer.application.getPackageManager()
                        .getLaunchIntentForPackage("pl.melrito.railsmobile");

                // With no launch intent found, the process does not exit and setup carries on.
                if (LaunchIntent != null) {
                    // NEW_TASK is needed to start an activity from an Application context, which
                    // has no task of its own.
                    LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CoreInitializer.application.startActivity(LaunchIntent);
                    // Ends this process right after handing over, so none of the steps below run.
                    System.exit(0);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            registerExitReceiver();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        CoreConfigurationBuilder builder = new CoreConfigurationBuilder(application);

        // A null class, as passed by the one-argument init, selects CrashReportSenderFactory.
        if (senderFactoryClass == null) senderFactoryClass = CrashReportSenderFactory.class;
        builder.setReportSenderFactoryClasses(senderFactoryClass);
        ACRA.init(application, builder);
        DisplayDensityFixer.applyDensityFix(application);
    }

    public static Application getApplication() {
        return application;
    }

    static void setApplication(Application application) {
        CoreInitializer.application = application;
    }
    /**
     * A single shared instance, so that unregisterExitReceiver removes the same object that
     * registerExitReceiver added.
     */
    static BroadcastReceiver exitReceiver = new ExitBroadcastReceiver();



    private static void registerExitReceiver()
    {
        IntentFilter exitFilter = new IntentFilter("pl.melrito.railsmobile.exitFromAllAplications");
        AppContext.getAppContext().registerReceiver(exitReceiver, exitFilter);
    }


    static void unregisterExitReceiver()
    {
        AppContext.getAppContext().unregisterReceiver(exitReceiver);
    }

}
