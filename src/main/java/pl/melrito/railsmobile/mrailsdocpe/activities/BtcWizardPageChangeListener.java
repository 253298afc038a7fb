package pl.melrito.railsmobile.mrailsdocpe.activities;

class BtcWizardPageChangeListener implements android.support.v4.view.ao {
    final BtcDocumentWizardActivity activity;

    BtcWizardPageChangeListener(BtcDocumentWizardActivity activity) {
        this.activity = activity;
    }

    // Notifies the step fragment shown at the selected position
    @Override
    public void b(int position) {
        // The review page is never stored in the adapter map, so this returns null for it and the
        // null check is required.
        android.support.v4.app.j frag = this.activity.pagerAdapter.getFragment(position);
        if (frag != null) {
            frag.w();
        }
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void a(int i) {
    }
}
