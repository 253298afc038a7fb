/*
 * Asks the user to confirm starting the run. Only the positive button calls notifyRunStatus with
 * true for the activity's current document; cancel just dismisses. Exceptions while building or
 * showing the dialog are logged, not rethrown.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.AlertDialog;
import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.R;

class WizardStartRunListener implements View.OnClickListener
{
	final R7DocumentWizardActivity activity;

	WizardStartRunListener(R7DocumentWizardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			AlertDialog dialog = new AlertDialog.Builder(activity)
					.setMessage(R.string.r7_listActivity_startRunQuestion)
					.setPositiveButton(R.string.submit_confirm_button, (dialogInterface, which) -> {
						// Passing true reports the run as started, while WizardEndRunListener
						// passes false for the end.
						activity.notifyRunStatus(activity.document, true);
						dialogInterface.dismiss();
					})
					.setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss())
					.create();
			dialog.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
