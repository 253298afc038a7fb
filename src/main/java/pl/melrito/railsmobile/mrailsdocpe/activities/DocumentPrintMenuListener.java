/*
 * Menu item click handler that sends one R7 document to the print dialog and passes the list
 * activity along.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.MenuItem;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.print.R7PrintDialog;

/**
 * Prints the already built R7 document held at creation, not a fresh build.
 */
class DocumentPrintMenuListener implements MenuItem.OnMenuItemClickListener {

	final R7ListActivity activity;
	final R7Document r7Document;

	DocumentPrintMenuListener(R7ListActivity activity, R7Document r7Document) {
		this.activity = activity;
		this.r7Document = r7Document;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		R7PrintDialog.printDocument(r7Document, activity);
		// Returning true marks the click as consumed, so no further menu handling runs for this
		// item.
		return true;
	}
}
