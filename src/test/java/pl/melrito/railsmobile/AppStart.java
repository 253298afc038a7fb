/*
 * Starts one activity of the app under Robolectric and reports what it shows. The start test sets
 * the spinner property, registers MainAppProvider and the business server, and runs the
 * application's onCreate again. It then builds the activity named by the activity property, with
 * extras parsed from the extras property. After about a second of pre-draw passes and looper
 * idling, it prints every visible text and draws the decor view into a PNG under target/screens.
 */
package pl.melrito.railsmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import pl.melrito.railsmobile.coreprovider.multimodule.models.RollingStockType;
import pl.melrito.railsmobile.mrailsdocpe.DocApplication;

/**
 * The start (README): runs the app on the JVM the way Android would, under Robolectric as the
 * host, with the stand-ins registered. Not a test: surefire's patterns skip it; run it with
 * mvn -q test -Dtest=AppStart [-Dactivity=BtcMenuActivity] [-Dextras=KEY=value,KEY2:int=12]
 * (a key ending in :int puts an int extra, one ending in :kind a vehicle kind, e.g. VEHICLE_KIND:kind=Locomotive).
 * It prints the texts on screen and saves target/screens/<activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * activityClass tries these prefixes in this order, so a simple name found in an earlier
     * package wins over the same name in a later one.
     */
    private static final String[] PACKAGES = {
            "pl.melrito.railsmobile.mrailsdocpe.activities.",
            "pl.melrito.railsmobile.coreprovider.activities.",
            "pl.melrito.railsmobile.coreprovider.multimodule.activities."};

    @Test
    public void start() throws Exception {
        // Spinners select as on a device: Robolectric's own shortcut reports every setSelection at
        // once, even of position -1, which a device never reports.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The order matters: the provider must be registered before startServer writes the server
        // address into its settings, and both must happen before onCreate runs again.
        StandIns.register();
        StandIns.startServer();
        // The application starts again now that the main app's stand-in answers, as on a device.
        DocApplication application = (DocApplication) RuntimeEnvironment.getApplication();
        application.onCreate();

        String name = System.getProperty("activity", "MainActivity");
        Intent intent = new Intent(application, activityClass(name));
        // With no extras property, the split yields one empty string, which has no '=' and is
        // skipped. Example: "KEY=a,KEY2:int=12" puts the string "a" under KEY and the int 12 under
        // KEY2, with the ":int" suffix cut off the key. A value keeps everything after the first
        // '=', but a value containing a comma gets split apart.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                String key = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    // Integer.parseInt throws NumberFormatException on a non-number, which ends
                    // the run.
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":kind")) {
                    // RollingStockType.valueOf needs the exact constant name and throws
                    // IllegalArgumentException otherwise; the five characters of ":kind" are cut
                    // from the key.
                    intent.putExtra(key.substring(0, key.length() - 5), RollingStockType.valueOf(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        // setup drives the activity through create, start and resume, so it is laid out and
        // visible before the waiting loop begins.
        Activity activity = Robolectric.buildActivity(activityClass(name), intent).setup().get();
        // Answers of the business-server stand-in come from other threads: give them time to land.
        for (int i = 0; i < 10; i++) {
            // as each frame on a device does (image loads wait for it)
            activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A last idle runs whatever arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " ==");
        printTexts(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The bitmap takes the decor view's laid-out size, so the PNG covers exactly what was
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screens/" + name + ".png");
    }

    /**
     * Tries each prefix in PACKAGES, then the name as a fully qualified class. Only the last
     * ClassNotFoundException escapes, and it names the bare name.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        for (String pkg : PACKAGES) {
            try {
                return (Class<? extends Activity>) Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    /**
     * Walks depth first in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree. EditTexts and buttons print too, since they are TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
