/*
 * Next button handler for the locomotive wizard. On the page after the last step, it builds the
 * document and shows a non-cancelable PIN dialog for the document's conductor, and
 * PlaceOrderResultListener receives the result. On any other page it moves forward, or jumps to
 * the last available page while the wizard is reviewing.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.fragments.PinConfirmDialogFragment;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

class WizardNextClickListener implements View.OnClickListener {

	final R7LocomotiveDocumentWizardActivity activity;

	WizardNextClickListener(R7LocomotiveDocumentWizardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// An index equal to steps.size() is the page past all steps. For example, with 4 steps,
		// pages 0 to 3 move forward and page 4 starts the submit.
		if (activity.pager.getCurrentItem() == activity.steps.size()) {
			try {
				R7Document r7Document = activity.buildDocument();
				String conductorId = r7Document.getConductor().getId().toString();
				FragmentManager fm = activity.getFragmentManager();
				PinConfirmDialogFragment pinConfirmFragment = new PinConfirmDialogFragment();
				Bundle args = new Bundle();
				args.putString("conductorId", conductorId);
				pinConfirmFragment.setArguments(args);
				pinConfirmFragment.setCancelable(false);
				pinConfirmFragment.setResultListener(new PlaceOrderResultListener(this));
				pinConfirmFragment.show(activity.getSupportFragmentManager(), "place_order_dialog");
				fm.executePendingTransactions();
			}
			catch (Exception e) {
				// A build failure or a missing conductor ends up here and is only logged, so no
				// dialog appears.
				e.printStackTrace();
			}
		}
		else {
			if (activity.reviewing) {
				activity.pager.setCurrentItem(activity.pagerAdapter.getCount() - 1);
			}
			else {
				activity.pager.setCurrentItem(activity.pager.getCurrentItem() + 1);
			}
		}
	}
}
