/*
 * Builds the document from the wizard and hands it, with the activity, to
 * R7PrintDialog.printDocument. Any exception from building or from that call is only logged.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.print.R7PrintDialog;

class WizardExportListener implements View.OnClickListener
{
	final R7DocumentWizardActivity activity;

	WizardExportListener(R7DocumentWizardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			R7PrintDialog.printDocument(activity.buildDocument(), activity);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
