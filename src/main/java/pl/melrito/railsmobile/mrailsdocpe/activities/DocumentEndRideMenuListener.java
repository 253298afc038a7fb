/*
 * Menu listener on the R7 list that keeps a document and its R7 data and asks the activity to
 * confirm a run change.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

/**
 * Same confirmation as submit but with the flag false.
 */
class DocumentEndRideMenuListener implements MenuItem.OnMenuItemClickListener {

	final R7ListActivity activity;
	final Document document;
	final R7Document r7Document;

	DocumentEndRideMenuListener(R7ListActivity activity, Document document, R7Document r7Document) {
		this.activity = activity;
		this.document = document;
		this.r7Document = r7Document;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The false flag is the only thing that sets this apart from the begin-ride listener.
		activity.confirmRunChange(document, r7Document, false);
		return true;
	}
}
