/*
 * Runnable that shows a new long toast with its message, independently of any toast already
 * showing.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.widget.Toast;

final class ShowToastRunnable implements Runnable{
	final String message;

	ShowToastRunnable(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(AppContext.getAppContext(), message, Toast.LENGTH_LONG).show();

	}
}
