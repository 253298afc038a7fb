/*
 * Relaunches the main activity in a cleared new task, then ends the current process with
 * System.exit; if anything throws first, the exception message is toasted and its trace printed.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class AppRestarter {
	public static void restartApp(Context context) {
		try {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("pl.melrito.railsmobile", "pl.melrito.railsmobile.activities.MainActivity"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
			System.exit(0);

		} catch (Exception e) {
			ToastUtil.showSingleToast(e.getMessage());
			e.printStackTrace();
		}
	}
}
