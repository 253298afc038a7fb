/*
 * Click handler that builds the wizard's document and passes it to KphPrintHelper.printKph. If
 * building fails with a ParseException, the exception is only logged and nothing is printed.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

import java.text.ParseException;

import pl.melrito.railsmobile.mrailsdocpe.print.KphPrintHelper;

class BtcDocumentSubmitListener implements View.OnClickListener
{
	final BtcDocumentWizardActivity activity;
	
	BtcDocumentSubmitListener(BtcDocumentWizardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		try
		{
			KphPrintHelper.printKph(activity.buildDocument());
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
	}
}
