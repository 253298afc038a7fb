/*
 * Menu listener on the R7 list that opens its bound document for preview through openForPreview.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;

/**
 * Opens the wizard for the document bound at menu creation.
 */
class DocumentPreviewMenuListener implements MenuItem.OnMenuItemClickListener {

	final R7ListActivity activity;
	final Document document;

	DocumentPreviewMenuListener(R7ListActivity activity, Document document) {
		this.activity = activity;
		this.document = document;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.openForPreview(document);
		// True consumes the menu click.
		return true;
	}
}
