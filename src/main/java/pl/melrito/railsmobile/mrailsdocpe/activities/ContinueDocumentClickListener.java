/*
 * Dialog button handler that reopens a saved document for editing. It reads the document's
 * deserialized details, picks the locomotive wizard for a free-locomotive document and the
 * standard wizard otherwise, and starts that wizard for a result, passing edit mode, the document
 * and a continued flag.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

class ContinueDocumentClickListener implements DialogInterface.OnClickListener {

	final R7ListActivity activity;
	final Document document;

	ContinueDocumentClickListener(R7ListActivity activity, Document document) {
		this.activity = activity;
		this.document = document;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent i;

		// The cast assumes the details content is an R7Document, and any other type throws
		// ClassCastException here.
		R7Document r7document = (R7Document)document.getDeserializedDetailsContent();

		if(r7document.getIsFreeLocomotive()){
			i = new Intent(AppContext.getAppContext(), R7LocomotiveDocumentWizardActivity.class);
		}else{
			i = new Intent(AppContext.getAppContext(), R7DocumentWizardActivity.class);
		}
		
		Bundle b = new Bundle();
		b.putSerializable("MODE", EditMode.Edit);
		b.putSerializable("DOCUMENT", document);
		b.putSerializable("IS_CONTINUED", true);
		i.putExtras(b);
		// The calling list screen receives request code 780 back together with the wizard's
		// result.
		activity.startActivityForResult(i, 780);
	}
}
