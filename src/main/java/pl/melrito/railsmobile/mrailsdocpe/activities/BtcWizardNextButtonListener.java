/*
 * Handles the wizard's Next button in three ways. On the review page it opens a non-cancelable PIN
 * dialog, and BtcWizardSubmitDialogListener receives the result. In review mode it jumps to the
 * last available page. Otherwise it moves forward one page.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.fragments.PinConfirmDialogFragment;

class BtcWizardNextButtonListener implements View.OnClickListener {
    final BtcDocumentWizardActivity activity;

    BtcWizardNextButtonListener(BtcDocumentWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With 3 steps, pages 0 to 2 are steps and page 3 is the review page, so pressing Next on
        // page 3 starts submission.
        if (this.activity.pager.getCurrentItem() == this.activity.steps.size()) {
            try {
                PinConfirmDialogFragment dialog = new PinConfirmDialogFragment();
                FragmentManager fm = this.activity.getFragmentManager();
                Bundle args = new Bundle();
                dialog.setCancelable(false);
                // The document is built here only to read its train manager id, which goes into
                // the dialog arguments as conductorId when it is not null.
                String trainManagerId = this.activity.buildDocument().getTrainManagerId();
                if (trainManagerId != null) {
                    args.putString("conductorId", trainManagerId);
                }
                dialog.setArguments(args);
                dialog.setResultListener(new BtcWizardSubmitDialogListener(this));
                dialog.show(this.activity.getSupportFragmentManager(), "place_order_dialog");
                fm.executePendingTransactions();
            } catch (Exception ex) {
                // If building the document or showing the dialog throws, the stack trace is
                // printed and no dialog appears.
                ex.printStackTrace();
            }
        } else if (this.activity.inReview) {
            // In review mode Next goes straight to the adapter's last page, which the adapter's
            // limit can keep below the review page.
            this.activity.pager.setCurrentItem(this.activity.pagerAdapter.getCount() - 1);
        } else {
            this.activity.pager.setCurrentItem(this.activity.pager.getCurrentItem() + 1);
        }
    }
}
