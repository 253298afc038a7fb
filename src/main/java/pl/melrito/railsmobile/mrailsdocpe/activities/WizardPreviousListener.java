/*
 * Back button that moves the pager one page back. On page 0 it requests -1, which ViewPager clamps
 * to the first page.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class WizardPreviousListener implements View.OnClickListener
{
	final R7DocumentWizardActivity activity;

	WizardPreviousListener(R7DocumentWizardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
	}
}
