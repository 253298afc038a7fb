/*
 * Receives the result of the PIN check started by WizardNavigationListener. After a successful
 * check it asks for a final confirmation. If the user agrees, it saves through the navigation
 * listener's activity with saveDocument(true).
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.AlertDialog;

import pl.melrito.railsmobile.coreprovider.fragments.PinResultListener;
import pl.melrito.railsmobile.mrailsdocpe.R;

class SubmitConfirmListener implements PinResultListener
{
	final WizardNavigationListener owner;

	SubmitConfirmListener(WizardNavigationListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPinResult(boolean result)
	{
		// A false result does nothing, so no dialog appears and the document is not saved.
		if (result)
		{
			AlertDialog dialog = new AlertDialog.Builder(owner.activity)
					.setMessage(R.string.submit_confirm_message)
					.setPositiveButton(R.string.submit_confirm_button, (dialogInterface, which) -> {
						owner.activity.saveDocument(true);
						dialogInterface.dismiss();
					})
					.setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss())
					.create();
			dialog.show();
		}
	}
}
