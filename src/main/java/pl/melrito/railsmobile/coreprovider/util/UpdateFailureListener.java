/*
 * Prints the stack trace when the Play update info lookup fails; it does nothing else.
 */
package pl.melrito.railsmobile.coreprovider.util;

import com.google.android.play.core.tasks.OnFailureListener;

final class UpdateFailureListener implements OnFailureListener {
	@Override
	public void onFailure(final Exception e) {
		e.printStackTrace();
	}
}
