/*
 * Cancel button for the mass-edit screen. It sets RESULT_CANCELED with an empty Intent and
 * finishes the activity, so the result carries no TRAIN_CARS extra.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class MassEditCancelListener implements View.OnClickListener
{
	final MassEditTrainCarsActivity activity;

	MassEditCancelListener(MassEditTrainCarsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		activity.setResult(Activity.RESULT_CANCELED, intent);
		activity.finish();
	}
}
