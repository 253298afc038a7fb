/*
 * Page selection callback that clamps the requested index to the adapter's last page and moves the
 * pager only if it is not already there.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardPageListener;

class WizardPageNavigator implements WizardPageListener {

	final R7LocomotiveDocumentWizardActivity activity;

	WizardPageNavigator(R7LocomotiveDocumentWizardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void selectPage(int index) {
		// For example, with getCount 3, a request for page 7 becomes page 2.
		index = Math.min(activity.pagerAdapter.getCount() - 1, index);

		if (activity.pager.getCurrentItem() != index) {
			activity.pager.setCurrentItem(index);
		}
	}
}
