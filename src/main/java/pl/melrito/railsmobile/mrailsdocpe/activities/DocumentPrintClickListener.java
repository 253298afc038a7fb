/*
 * Print button handler for the locomotive wizard that builds the document from the wizard's
 * current input and passes it to the print dialog.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.print.R7PrintDialog;

class DocumentPrintClickListener implements View.OnClickListener {
	final R7LocomotiveDocumentWizardActivity activity;

	DocumentPrintClickListener(R7LocomotiveDocumentWizardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			R7Document r7Document = activity.buildDocument();
			R7PrintDialog.printDocument(r7Document, activity);
		}
		catch (Exception e) {
			// Any failure while building or printing is only written to the stack trace, and the
			// user sees no message.
			e.printStackTrace();
		}
	}
}
