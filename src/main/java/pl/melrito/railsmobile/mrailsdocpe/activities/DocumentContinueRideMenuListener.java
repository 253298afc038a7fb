/*
 * Menu listener on the R7 list that keeps a document and its R7 data and asks the activity to
 * confirm continuing the run. Unlike the other listeners, it returns false.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

/**
 * Returns false, unlike the other menu listeners, so the click is reported as not consumed.
 */
class DocumentContinueRideMenuListener implements MenuItem.OnMenuItemClickListener {

	final R7ListActivity activity;
	final Document document;
	final R7Document r7Document;

	DocumentContinueRideMenuListener(R7ListActivity activity, Document document, R7Document r7Document) {
		this.activity = activity;
		this.document = document;
		this.r7Document = r7Document;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.confirmContinueRun(document, r7Document);
		// With false, the menu system may also handle the item in its default way.
		return false;
	}
}
