/*
 * Asks the Play update service for an app update at most once per 24 hours, keeping the time of
 * the last check in the static lastPromptDate shared by all callers. When an update is available
 * and may be installed immediately, it starts the immediate update flow. The class also sends an
 * exit broadcast and returns the app's package name.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.Calendar;
import java.util.Date;

public class InAppUpdater {
	public static Date lastPromptDate;

	public static boolean checkForUpdate(Activity activity) {
		try {
			// A check less than 24 hours old ends the call without contacting the store.
			if (lastPromptDate != null) {
				long hours = DateFormats2.hoursBetween(lastPromptDate, Calendar.getInstance().getTime());
				if (hours < 24) {
					return false;
				}
			}

			AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
			Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
			appUpdateInfoTask.addOnSuccessListener((appUpdateInfo) -> {
				if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
					if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
						try {
							// The request code 99 comes back in the activity's result callback
							// when the flow ends.
							appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 99);
						} catch (IntentSender.SendIntentException e) {
							e.printStackTrace();
						}
				}
				// Set after every successful lookup, with or without an update, so the next
				// 24-hour wait starts here. A failed lookup leaves it unchanged.
				lastPromptDate = Calendar.getInstance().getTime();
			});
			appUpdateInfoTask.addOnFailureListener(new UpdateFailureListener());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always false. The lookup finishes asynchronously, after this method has returned.
		return false;
	}

	public static void sendExitBroadcast() {
		Intent intent = new Intent();
		intent.setAction("pl.melrito.railsmobile.exitFromAllAplications");
		AppContext.getAppContext().sendBroadcast(intent);
	}

	public static String getPackageName2() {
		return AppContext.getAppContext().getPackageName();
	}
}
