package pl.melrito.railsmobile.coreprovider.fragments;

/**
 * Callback for PinConfirmDialogFragment, which calls it only with true after a matching PIN.
 */
public interface PinResultListener {

	void onPinResult(boolean isPinCorrect);
}
