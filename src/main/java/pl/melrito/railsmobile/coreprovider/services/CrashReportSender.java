/*
 * ACRA report sender that hands each crash report to a separate receiver by broadcast.
 */
package pl.melrito.railsmobile.coreprovider.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.acra.data.CrashReportData;
import org.acra.sender.ReportSender;

import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

public class CrashReportSender implements ReportSender {
    // Forwards the serialized report to the main app's crash report receiver.
    @Override
    public void send(Context context, CrashReportData errorContent) {
        Intent intent = new Intent();
        intent.setAction("pl.melrito.railsmobile.CrashReportReciver.SendReport");
        // The whole report crosses as one JSON string built by the shared Gson instance.
        intent.putExtra("sendCrashReportErrorContent", GsonProvider.getDefaultGson().toJson(errorContent));
        // Lets the broadcast reach the target package even while that package is stopped.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // An explicit component limits delivery to that one receiver class.
        intent.setComponent(new ComponentName("pl.melrito.railsmobile", "pl.melrito.railsmobile.services.CrashReportReciver"));
        context.sendBroadcast(intent);
    }
}
