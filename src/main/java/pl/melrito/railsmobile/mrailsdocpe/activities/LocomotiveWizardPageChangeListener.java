/*
 * Keeps the locomotive wizard's step strip matched to the pager and ends review mode on any page
 * change that is not a return to review.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

class LocomotiveWizardPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

	final R7LocomotiveDocumentWizardActivity activity;

	LocomotiveWizardPageChangeListener(R7LocomotiveDocumentWizardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {

		// The strip is updated for every selection, including one made while returning to review.
		activity.stepStrip.setCurrentPage(position);

		// One-shot flag: a page change made while returning to review keeps the review state and
		// is consumed here.
		if (activity.returningToReview) {
			activity.returningToReview = false;
		}
		else {

			// reviewing is cleared before updateButtons so that the buttons are redrawn from the
			// non-review state.
			activity.reviewing = false;
			activity.updateButtons();
		}
	}
}
