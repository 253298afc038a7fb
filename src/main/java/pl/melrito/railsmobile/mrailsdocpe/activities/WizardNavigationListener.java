/*
 * Next-button handler for the wizard. When the pager index equals the step count, it starts
 * submission with a non-cancelable PIN dialog for the document's conductor. In review mode it
 * jumps to the last page; otherwise it advances one page.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.fragments.PinConfirmDialogFragment;

class WizardNavigationListener implements View.OnClickListener
{
	final R7DocumentWizardActivity activity;

	WizardNavigationListener(R7DocumentWizardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.viewPager.getCurrentItem() == activity.steps.size())
			try
			{
				// The document is built here only to read the conductor id. A ParseException or a
				// null conductor or id lands in the catch, so the PIN dialog is not shown.
				String conductorId = activity.buildDocument().getConductor().getId().toString();
				FragmentManager fm = activity.getFragmentManager();
				PinConfirmDialogFragment pin = new PinConfirmDialogFragment();
				Bundle bundle = new Bundle();
				bundle.putString("conductorId", conductorId);
				pin.setArguments(bundle);
				// With cancel disabled, back or outside taps cannot dismiss the dialog, so it ends
				// through the listener registered next.
				pin.setCancelable(false);
				pin.setResultListener(new SubmitConfirmListener(WizardNavigationListener.this));
				pin.show(activity.getSupportFragmentManager(), "place_order_dialog");
				fm.executePendingTransactions();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		else if (activity.reviewMode)
			activity.viewPager.setCurrentItem(activity.pagerAdapter.getCount() - 1);
		else
			activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
	}
}
