/*
 * Dialog button handler that moves the wizard to its first incomplete step. It ignores the button
 * index, so every button it is attached to does the same.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.content.DialogInterface;

class WizardConfirmListener implements DialogInterface.OnClickListener
{
	final R7DocumentWizardActivity activity;

	WizardConfirmListener(R7DocumentWizardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.moveToFirstIncompleteStep();
	}
}
