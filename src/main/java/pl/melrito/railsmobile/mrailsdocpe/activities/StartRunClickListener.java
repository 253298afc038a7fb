/*
 * Start-run button handler for the locomotive wizard that first asks for confirmation and then
 * reports a run event for the wizard's document.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.AlertDialog;
import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.R;

class StartRunClickListener implements View.OnClickListener{
	final R7LocomotiveDocumentWizardActivity activity;

	StartRunClickListener(R7LocomotiveDocumentWizardActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			new AlertDialog.Builder(activity)
					.setMessage(R.string.r7_listActivity_startRunQuestion)
					.setPositiveButton(R.string.submit_confirm_button, (dialog,which)->{
						// Passes true, where the end-run handler passes false for the same call.
						activity.reportRunEvent(activity.document, true);
						dialog.dismiss();
					})
					.setNegativeButton(android.R.string.cancel, (dialog,which)->{
						dialog.dismiss();
					})
					.create()
					.show();
		}
		catch (Exception e) {
			// A failure while building or showing the dialog is only logged.
			e.printStackTrace();
		}
	}
}
