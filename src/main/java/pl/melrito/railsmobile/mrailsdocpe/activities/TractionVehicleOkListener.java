/*
 * OK button handler for the traction vehicle screen. It requires a non-empty vehicle field, then
 * lets the activity validate its input and fill a new R7Locomotive. Only when that succeeds does
 * it return the locomotive as JSON under TRACTION_VEHICLE with RESULT_OK and close the screen.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class TractionVehicleOkListener implements View.OnClickListener{
	final TractionVehicleActivity activity;

	TractionVehicleOkListener(TractionVehicleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// TextUtils.isEmpty is true for both null and zero-length text, so an unselected vehicle
		// stops here with a toast.
		if(TextUtils.isEmpty(activity.findVehicle.getText())){
			ToastUtil.showToastSafely(activity.getString(R.string.validation_traction_vehicle_not_selected));
			return;
		}
		R7Locomotive r7Locomotive = new R7Locomotive();
		// If validateAndFill returns false, the screen stays open and no result is set.
		if(activity.validateAndFill(r7Locomotive)) {
			Intent i = new Intent();
			i.putExtra("TRACTION_VEHICLE", GsonProvider.getDefaultGson().toJson(r7Locomotive));
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
		}
	}
}
