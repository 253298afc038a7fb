/*
 * Keeps the page strip in line with the pager. A change made while jumpPending is set only clears
 * the flag. Any other change leaves review mode and refreshes navigation.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.support.v4.view.ViewPager;

class WizardPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
	final R7DocumentWizardActivity activity;

	WizardPageChangeListener(R7DocumentWizardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position)
	{
		activity.pagerStrip.setCurrentPage(position);
		if (activity.jumpPending)
			activity.jumpPending = false;
		else
		{
			activity.reviewMode = false;
			activity.updateNavigation();
		}
	}
}
