package pl.melrito.railsmobile.mrailsdocpe.activities;

import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardPageListener;

class BtcWizardPageListener implements WizardPageListener {
    final BtcDocumentWizardActivity activity;

    BtcWizardPageListener(BtcDocumentWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectPage(int index) {
        // Clamps the index to the last page the adapter exposes, so it cannot jump past the step
        // limit.
        index = Math.min(this.activity.pagerAdapter.b() - 1, index);
        // Skips setCurrentItem when the page is already shown, avoiding redundant page-change
        // callbacks.
        if (this.activity.pager.getCurrentItem() != index) {
            this.activity.pager.setCurrentItem(index);
        }
    }
}
