/*
 * Finish button that calls saveDocument(false), unlike the PIN-confirmed path in
 * SubmitConfirmListener, which passes true.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class WizardFinishListener implements View.OnClickListener
{
	final R7DocumentWizardActivity activity;

	WizardFinishListener(R7DocumentWizardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.saveDocument(false);
	}
}
