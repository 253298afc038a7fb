/*
 * Declares two no-argument notifications, one for showing and one for hiding.
 */
package pl.melrito.railsmobile.coreprovider.callbacks;

public interface ShowHideListener {
    void onShow();
    void onHide();
}
