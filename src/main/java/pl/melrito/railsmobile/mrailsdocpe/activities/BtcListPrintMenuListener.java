/*
 * Menu listener that prints the KPH for one brake test document through KphPrintHelper.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.BtcDocument;
import pl.melrito.railsmobile.mrailsdocpe.print.KphPrintHelper;

/**
 * Menu action that prints the KPH for the bound brake test document.
 */
class BtcListPrintMenuListener implements MenuItem.OnMenuItemClickListener {
    final BtcListActivity activity;
    final BtcDocument document;

    BtcListPrintMenuListener(BtcListActivity activity, BtcDocument document) {
        this.activity = activity;
        this.document = document;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The activity is held but not used; printing goes straight to the static helper.
        KphPrintHelper.printKph(this.document);
        return true;
    }
}
