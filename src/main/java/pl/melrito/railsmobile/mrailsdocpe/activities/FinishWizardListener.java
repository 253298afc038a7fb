/*
 * Dialog button handler that ignores which button was pressed and tells the locomotive wizard to
 * finish through finishWizard.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.content.DialogInterface;

class FinishWizardListener implements DialogInterface.OnClickListener {

	final R7LocomotiveDocumentWizardActivity activity;

	FinishWizardListener(R7LocomotiveDocumentWizardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finishWizard();
	}
}
