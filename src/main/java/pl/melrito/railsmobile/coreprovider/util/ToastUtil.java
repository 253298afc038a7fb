/*
 * Shows long toasts on the main thread, posting to a main-looper Handler when called from any
 * other thread. showSingleToast keeps the last toast in currentToast and cancels it before showing
 * the next one, so rapid messages replace each other instead of queueing.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

	private static Toast currentToast;

	public static void showToast(String msg) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(AppContext.getAppContext(), msg, Toast.LENGTH_LONG).show();
		} else {
			new Handler(Looper.getMainLooper()).post(new ShowToastRunnable(msg));
		}
	}

	public static void showToastSafely(String msg) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			showSingleToast(msg);
		} else {
			new Handler(Looper.getMainLooper()).post(new DeferredToastRunnable(msg));
		}
	}

	public static void showSingleToast(String msg) {
		// A null message is dropped without touching the current toast.
		if (msg == null) {
			return;
		}

		if (currentToast != null) {
			currentToast.cancel();
		}
		currentToast = Toast.makeText(AppContext.getAppContext(), msg, Toast.LENGTH_LONG);
		currentToast.show();
	}
}
