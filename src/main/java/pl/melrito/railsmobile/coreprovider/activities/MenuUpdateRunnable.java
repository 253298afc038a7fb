/*
 * Refreshes the menu items of the receiver's activity; RefreshReceiver posts it to the UI thread.
 */
package pl.melrito.railsmobile.coreprovider.activities;

class MenuUpdateRunnable implements Runnable {
    final RefreshReceiver refreshReceiver;

    MenuUpdateRunnable(RefreshReceiver refreshReceiver) {
        this.refreshReceiver = refreshReceiver;
    }
    @Override
    public void run() {
        refreshReceiver.activity.updateMenuItems();
    }
}
