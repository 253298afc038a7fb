/*
 * Forces a fixed display density on listed devices when the loaded config enables the
 * "DisplayMetricsScale" resource. applyDensityFix checks ConfigHelper's config first and only then
 * calls applyDeviceDpi. That method looks the device up by manufacturer, then by model, in
 * dpiOverrides. On a match it rewrites the context's DisplayMetrics and Configuration and pushes
 * them back with updateConfiguration.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;

import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;

public class DisplayDensityFixer {
    // manufacturer -> (model -> forced dpi)
    private static HashMap<String, HashMap<String, Integer>> dpiOverrides = new HashMap<String, HashMap<String, Integer>>();

    static {
        HashMap<String, Integer> models = new HashMap<String, Integer>();
        models.put("TB85", 213);
        dpiOverrides.put("k-touch", models);
    }
    public static void applyDensityFix(Context ctx){
        // When there is no config, or the flag is off, nothing changes, whatever the device.
        if(ConfigHelper.getConfig()!=null && ConfigHelper.getConfig().checkResources("DisplayMetricsScale")) {
            applyDeviceDpi(ctx);
            return;
        }
        return;
    }

    private static void applyDeviceDpi(Context ctx){
        String device = android.os.Build.MODEL;
        String brand = android.os.Build.MANUFACTURER;

        // Both lookups use the exact, case-sensitive MANUFACTURER and MODEL strings; any miss
        // returns with the display untouched.
        HashMap<String, Integer> models = dpiOverrides.get(brand);
        if( models == null )
            return;

        Integer force_dpi = models.get(device);
        if (force_dpi == null)
            return;


        final DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        int force_density = force_dpi;
        final Configuration configuration = ctx.getResources().getConfiguration();

        metrics.densityDpi = force_density;
        // Density is the dpi divided by the 160 baseline. The 213 entry gives 213/160 = 1.33125,
        // and multiplying back sets xdpi and ydpi to 213.
        metrics.density = force_density / 160f;
        metrics.xdpi = metrics.density * 160.0F;
        metrics.ydpi = metrics.density * 160.0F;
        configuration.densityDpi = force_density;

        metrics.setTo(metrics);
        configuration.setTo(configuration);

        ctx.getResources().updateConfiguration(configuration, metrics);
    }
}
