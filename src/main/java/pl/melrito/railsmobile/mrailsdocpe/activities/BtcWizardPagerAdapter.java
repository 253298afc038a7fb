package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import pl.melrito.railsmobile.mrailsdocpe.braketest.ReviewFragment;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class BtcWizardPagerAdapter extends android.support.v4.app.ay {
    final BtcDocumentWizardActivity activity;
    private Map<Integer, android.support.v4.app.j> fragments = new HashMap<>();
    private int limit;
    private android.support.v4.app.j primaryItem;

    public BtcWizardPagerAdapter(BtcDocumentWizardActivity activity, android.support.v4.app.z fm) {
        super(fm);
        this.activity = activity;
    }

    // One page per wizard step, followed by a review page
    @Override
    public android.support.v4.app.j a(int position) {
        android.support.v4.app.j fragment;
        // Positions past the last step produce a fresh ReviewFragment that is not cached in the
        // map.
        if (position >= this.activity.steps.size()) {
            fragment = new ReviewFragment();
        } else {
            fragment = ((WizardStep) this.activity.steps.get(position)).createFragment();
            this.fragments.put(position, fragment);
        }
        return fragment;
    }

    // -1 keeps the primary page, -2 lets the pager recreate every other page
    @Override
    public int a(Object object) {
        // Only the current primary page survives notifyDataSetChanged; the others are rebuilt, so
        // step changes show.
        return object == this.primaryItem ? -1 : -2;
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        super.b(container, position, object);
        this.primaryItem = (android.support.v4.app.j) object;
    }

    @Override
    public int b() {
        if (this.activity.steps == null) {
            return 0;
        }
        // Page count is limit+1 capped at steps+1; with 5 steps and limit 2 the pager shows 3
        // pages.
        return Math.min(this.limit + 1, this.activity.steps.size() + 1);
    }

    // A negative limit means no limit
    public void setLimit(int limit) {
        if (limit < 0) {
            // MAX_VALUE makes limit+1 overflow to MIN_VALUE, so the count then becomes negative.
            limit = Integer.MAX_VALUE;
        }
        this.limit = limit;
    }

    public int getLimit() {
        return this.limit;
    }

    public android.support.v4.app.j getFragment(int position) {
        return this.fragments.get(position);
    }
}
