/*
 * Keeps the pager strip in step with the selected page and, on each page change not flagged as a
 * jump, leaves review mode and refreshes navigation.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.support.v4.view.ViewPager;

class BtcWizardTabChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final BtcDocumentWizardActivity activity;

    BtcWizardTabChangeListener(BtcDocumentWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        this.activity.pagerStrip.setCurrentPage(index);
        // The jump flag is consumed on one selection: it is cleared, and inReview and navigation
        // are left as they were for that change.
        if (this.activity.stepJumpRequested) {
            this.activity.stepJumpRequested = false;
            return;
        }
        this.activity.inReview = false;
        this.activity.updateNavigation();
    }
}
