/*
 * Supplies the wizard pages to a ViewPager: one fragment per entry in the activity's steps list,
 * then a final review page. Step fragments are stored by position so listeners can reach them
 * through getFragment, while the review fragment is not stored. The limit set through setLimit
 * caps how many pages the pager exposes. On notifyDataSetChanged, getItemPosition keeps only the
 * current primary page, and the pager recreates the others.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import pl.melrito.railsmobile.mrailsdocpe.braketest.ReviewFragment;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class BtcWizardPagerAdapter extends FragmentStatePagerAdapter {
    final BtcDocumentWizardActivity activity;
    /**
     * Filled by getItem, so a second getItem for the same position replaces the earlier fragment.
     */
    private Map<Integer, Fragment> fragments = new HashMap<>();
    /**
     * Index of the last reachable page; it starts at 0, so getCount returns 1 until setLimit is
     * called.
     */
    private int limit;
    private Fragment primaryItem;

    public BtcWizardPagerAdapter(BtcDocumentWizardActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    // One page per wizard step, followed by a review page
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position >= this.activity.steps.size()) {
            fragment = new ReviewFragment();
        } else {
            fragment = ((WizardStep) this.activity.steps.get(position)).createFragment();
            this.fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard every page except the primary one and rebuild it
        // through getItem on notifyDataSetChanged.
        return object == this.primaryItem ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        this.primaryItem = (Fragment) object;
    }

    @Override
    public int getCount() {
        // A null steps list gives an empty pager.
        if (this.activity.steps == null) {
            return 0;
        }
        // The long addition keeps limit + 1 from overflowing when limit is MAX_VALUE. For example,
        // limit 2 with 5 steps gives min(3, 6) = 3 pages, and no limit gives 6 pages: the steps
        // plus review.
        return (int) Math.min(this.limit + 1L, this.activity.steps.size() + 1);
    }

    // A negative limit means no limit
    public void setLimit(int limit) {
        if (limit < 0) {
            // MAX_VALUE leaves the page count capped only by the number of steps.
            limit = Integer.MAX_VALUE;
        }
        this.limit = limit;
    }

    public int getLimit() {
        return this.limit;
    }

    /**
     * Returns null for the review page and for any step whose fragment getItem has not yet
     * created.
     */
    public Fragment getFragment(int position) {
        return this.fragments.get(position);
    }
}
