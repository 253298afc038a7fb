package pl.melrito.railsmobile.mrailsdocpe.activities;

class WizardPageChangeListener extends android.support.v4.view.at
{
	final R7DocumentWizardActivity activity;

	WizardPageChangeListener(R7DocumentWizardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void b(int position)
	{
		activity.pagerStrip.setCurrentPage(position);
		// A page change caused by a programmatic jump consumes the flag and keeps review mode;
		// only a user-driven change leaves review mode.
		if (activity.jumpPending)
			activity.jumpPending = false;
		else
		{
			activity.reviewMode = false;
			activity.updateNavigation();
		}
	}
}
