/*
 * Back button handler that sets the locomotive wizard's pager to the index one below its current
 * item, without checking for the first page.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener{
	final R7LocomotiveDocumentWizardActivity activity;

	PreviousPageClickListener(R7LocomotiveDocumentWizardActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(activity.pager.getCurrentItem()-1);
	}
}
