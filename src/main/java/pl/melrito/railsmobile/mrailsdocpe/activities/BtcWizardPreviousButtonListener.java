/*
 * Back button handler that moves the wizard pager one page back; on page 0 it asks for index -1,
 * which ViewPager clamps to the first page.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class BtcWizardPreviousButtonListener implements View.OnClickListener {
    final BtcDocumentWizardActivity activity;

    BtcWizardPreviousButtonListener(BtcDocumentWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pager.setCurrentItem(this.activity.pager.getCurrentItem() - 1);
    }
}
