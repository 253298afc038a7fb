/*
 * Cancel button handler that closes the traction vehicle screen with RESULT_CANCELED and an intent
 * with no extras, so the caller receives no vehicle.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class TractionVehicleCancelListener implements View.OnClickListener{
	final TractionVehicleActivity activity;

	TractionVehicleCancelListener(TractionVehicleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		activity.setResult(Activity.RESULT_CANCELED, i);
		activity.finish();
	}
}
