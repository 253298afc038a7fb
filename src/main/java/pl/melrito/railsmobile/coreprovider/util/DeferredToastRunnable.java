/*
 * Runnable that shows its message through ToastUtil.showSingleToast, replacing any toast already
 * on screen.
 */
package pl.melrito.railsmobile.coreprovider.util;

final class DeferredToastRunnable implements Runnable{
	final String message;

	DeferredToastRunnable(String msg) {
		message = msg;
	}

	@Override
	public void run() {
		ToastUtil.showSingleToast(message);

	}
}
