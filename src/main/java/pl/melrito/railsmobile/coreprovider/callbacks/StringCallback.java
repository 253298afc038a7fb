/*
 * Single-method callback that delivers one String result to its implementer.
 */
package pl.melrito.railsmobile.coreprovider.callbacks;

public interface StringCallback {
	public void onResult(String result);
}
