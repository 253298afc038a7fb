/*
 * Gives ACRA a new CrashReportSender on each create call.
 */
package pl.melrito.railsmobile.coreprovider.services;

import android.content.Context;

import org.acra.config.CoreConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

public class CrashReportSenderFactory implements ReportSenderFactory {
    @Override
    public ReportSender create(Context context, CoreConfiguration config) {
        return new CrashReportSender();
    }

    @Override
    public boolean enabled(CoreConfiguration config) {
        // Reports enabled whatever the configuration holds.
        return true;
    }
}
