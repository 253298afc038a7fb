/*
 * Menu listener that keeps one document from when the menu was built and opens it in the brake
 * test list activity's editor.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;

/**
 * Binds one document to a menu item and hands it to the list activity's second action.
 */
class BtcListEditMenuListener implements MenuItem.OnMenuItemClickListener {
    final BtcListActivity activity;
    final Document document;

    BtcListEditMenuListener(BtcListActivity activity, Document document) {
        this.activity = activity;
        this.document = document;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.activity.openEditor(this.document);
        // True consumes the click, so the menu system does nothing more with it.
        return true;
    }
}
