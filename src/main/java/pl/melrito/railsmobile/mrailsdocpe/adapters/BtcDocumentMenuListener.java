/*
 * Opens the clicked button's context menu. Built by BtcDocumentAdapter, and keeps a reference to
 * that adapter.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.view.View;

class BtcDocumentMenuListener implements View.OnClickListener {

    final BtcDocumentAdapter adapter;

    BtcDocumentMenuListener(BtcDocumentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        v.showContextMenu();
    }
}
