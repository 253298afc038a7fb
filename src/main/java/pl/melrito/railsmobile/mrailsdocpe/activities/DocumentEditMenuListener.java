/*
 * Menu listener on the R7 list that opens its bound document for editing.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;

/**
 * Opens the document in the wizard for editing.
 */
class DocumentEditMenuListener implements MenuItem.OnMenuItemClickListener {

	final R7ListActivity activity;
	final Document document;

	DocumentEditMenuListener(R7ListActivity activity, Document document) {
		this.activity = activity;
		this.document = document;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.openForEdit(document);
		// True consumes the menu click.
		return true;
	}
}
