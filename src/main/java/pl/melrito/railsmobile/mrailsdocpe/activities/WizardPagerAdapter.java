/*
 * Supplies the standard document wizard's fragments: one page per revealed step plus one extra
 * page. That extra page is an R7ReviewFragment only once every step is revealed. Otherwise it is
 * the next unrevealed step. Whenever the adapter is notified of a change, getItemPosition makes
 * the pager rebuild every page except the current one.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import pl.melrito.railsmobile.mrailsdocpe.braketest.R7ReviewFragment;

public class WizardPagerAdapter extends FragmentStatePagerAdapter {

	final R7DocumentWizardActivity wizardActivity;

	public WizardPagerAdapter(R7DocumentWizardActivity activity, FragmentManager fm) {
		super(fm);

		this.wizardActivity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Position is compared with the full step list rather than the revealed count. For
		// example, with 5 steps and revealedCount 2, position 2 gives step 2's fragment, and the
		// review page appears at position 5 only when revealedCount is at least 5.
		if (position >= wizardActivity.steps.size()) {
			return new R7ReviewFragment();
		} else {
			return wizardActivity.steps.get(position).createFragment();
		}
	}

	// only the primary page keeps its position, the other pages are recreated
	@Override
	public int getItemPosition(Object object) {
		if (object == primaryItem) {
			// Here -1 and -2 are the pager adapter constants POSITION_UNCHANGED and POSITION_NONE.
			return -1;
		}

		return -2;
	}

	private Fragment primaryItem;
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);

		// Records the page currently shown, so getItemPosition can keep it in place.
		primaryItem = (Fragment) object;
	}

	@Override
	public int getCount() {
		if (wizardActivity.steps == null) {
			// With no step list yet, the pager shows no pages at all.
			return 0;
		}

		// revealed steps, at most all of them, plus one more page
		return Math.min(revealedCount, wizardActivity.steps.size()) + 1;
	}

	/**
	 * Starts at 0, so until it is set, getCount is 1 and only position 0 exists.
	 */
	private int revealedCount;
	// a negative value reveals all steps
	public void setRevealedCount(int value) {
		if (value < 0) {
			// Integer.MAX_VALUE makes the min in getCount always choose the full step list size.
			value = Integer.MAX_VALUE;
		}

		this.revealedCount = value;
	}

	public int getRevealedCount() {
		return this.revealedCount;
	}
}
