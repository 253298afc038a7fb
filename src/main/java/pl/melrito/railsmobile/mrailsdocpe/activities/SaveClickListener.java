/*
 * Save button handler that calls the locomotive wizard's saveDocument with false, whereas the
 * PIN-confirmed submit path passes true.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class SaveClickListener implements View.OnClickListener{
	final R7LocomotiveDocumentWizardActivity activity;

	SaveClickListener(R7LocomotiveDocumentWizardActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveDocument(false);
	}
}
