/*
 * Menu listener on the R7 list that keeps a document and its R7 data, then asks the activity to
 * confirm a run change with the flag true.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

/**
 * The flag true asks for the run change in the submit direction; cancel passes false.
 */
class DocumentBeginRideMenuListener implements MenuItem.OnMenuItemClickListener {

	final R7ListActivity activity;
	final Document document;
	final R7Document r7Document;

	DocumentBeginRideMenuListener(R7ListActivity activity, Document document, R7Document r7Document) {
		this.activity = activity;
		this.document = document;
		this.r7Document = r7Document;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.confirmRunChange(document, r7Document, true);
		// True consumes the menu click.
		return true;
	}
}
