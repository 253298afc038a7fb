/*
 * When a page is selected, this listener looks up the step fragment the adapter stored for that
 * position and calls its onStart directly; the scroll callbacks do nothing.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

class BtcWizardPageChangeListener implements ViewPager.OnPageChangeListener {
    final BtcDocumentWizardActivity activity;

    BtcWizardPageChangeListener(BtcDocumentWizardActivity activity) {
        this.activity = activity;
    }

    // Notifies the step fragment shown at the selected position
    @Override
    public void onPageSelected(int position) {
        Fragment frag = this.activity.pagerAdapter.getFragment(position);
        // The adapter never stores the review fragment, so selecting the review page finds null
        // and nothing is called.
        if (frag != null) {
            frag.onStart();
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
