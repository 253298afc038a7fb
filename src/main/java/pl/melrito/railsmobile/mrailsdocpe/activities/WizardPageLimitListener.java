/*
 * Moves the pager to a requested page, clamped at the last page.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardPageListener;

class WizardPageLimitListener implements WizardPageListener
{
	final R7DocumentWizardActivity activity;

	WizardPageLimitListener(R7DocumentWizardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void selectPage(int limit)
	{
		// With 6 pages, a request for 9 gives min(5, 9) = 5 and a request for 3 gives 3. Only the
		// upper bound is clamped.
		int newLimit = Math.min(activity.pagerAdapter.getCount() - 1, limit);
		if (activity.viewPager.getCurrentItem() != newLimit)
		{
			activity.viewPager.setCurrentItem(newLimit);
		}
	}
}
