package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.ViewGroup;

import pl.melrito.railsmobile.mrailsdocpe.braketest.LocomotiveReviewFragment;

/**
 * Same paging rules as the standard wizard adapter, with LocomotiveReviewFragment as the final page.
 */
public class LocomotivePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

	final R7LocomotiveDocumentWizardActivity wizardActivity;

	public LocomotivePagerAdapter(R7LocomotiveDocumentWizardActivity activity, android.support.v4.app.FragmentManager fm) {
		super(fm);

		this.wizardActivity = activity;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		// Positions past the steps, including 0 with no steps, show the review page.
		if (position >= wizardActivity.steps.size()) {
			return new LocomotiveReviewFragment();
		} else {
			return wizardActivity.steps.get(position).createFragment();
		}
	}

	// only the primary page keeps its position, the other pages are recreated
	@Override
	public int getItemPosition(Object object) {
		// Only the shown fragment keeps its place; every other page is rebuilt on change.
		if (object == primaryItem) {
			return -1;
		}

		return -2;
	}

	/**
	 * Updated whenever the pager sets a new primary page.
	 */
	private android.support.v4.app.Fragment primaryItem;
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);

		primaryItem = (android.support.v4.app.Fragment) object;
	}

	@Override
	public int getCount() {
		if (wizardActivity.steps == null) {
			return 0;
		}

		// revealed steps, at most all of them, plus one more page
		return Math.min(revealedCount, wizardActivity.steps.size()) + 1;
	}

	private int revealedCount;
	// a negative value reveals all steps
	public void setRevealedCount(int value) {
		if (value < 0) {
			// Negative means reveal all; the max value keeps the min at the step count.
			value = Integer.MAX_VALUE;
		}

		this.revealedCount = value;
	}

	public int getRevealedCount() {
		return this.revealedCount;
	}
}
