package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;

/**
 * Opens the document in the wizard for editing.
 */
class DocumentCloseMenuListener implements MenuItem.OnMenuItemClickListener {

	final R7ListActivity activity;
	final Document document;

	DocumentCloseMenuListener(R7ListActivity activity, Document document) {
		this.activity = activity;
		this.document = document;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.openForEdit(document);
		return true;
	}
}
