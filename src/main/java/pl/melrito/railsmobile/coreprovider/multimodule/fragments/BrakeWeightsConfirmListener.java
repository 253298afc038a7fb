/*
 * Validates the two brake weight fields when the dialog's positive button is clicked. Only when
 * both pass does it store them on the fragment, report them through the fragment's callback and
 * close the dialog. Otherwise a toast names the first failing field and the dialog stays open for
 * correction.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.app.AlertDialog;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

class BrakeWeightsConfirmListener implements View.OnClickListener {

	final BrakeWeightsDialogFragment fragment;
	final AlertDialog dialog;
	BrakeWeightsConfirmListener(BrakeWeightsDialogFragment brakeWeightsDialogFragment, AlertDialog dialog) {
		this.fragment = brakeWeightsDialogFragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		 
		String emptyWeightStr = fragment.emptyWeightInput.getText().toString();	 
		// Empty or non-numeric text is refused like zero; negative values pass.
		if (!ViewUtils.isNumber(fragment.emptyWeightInput, false) || Double.parseDouble(emptyWeightStr) == 0) {
			ToastUtil.showToastSafely(fragment.getString(StringResourceIds.traincar_set_brake_weights_empty_required));
		}
		else {
			String fullWeightStr = fragment.fullWeightInput.getText().toString();
			// The full weight is checked only after the empty weight has passed, so one click
			// shows at most one toast.
			if (!ViewUtils.isNumber(fragment.fullWeightInput, false) || Double.parseDouble(fullWeightStr) == 0) {
				ToastUtil.showToastSafely(fragment.getString(StringResourceIds.traincar_set_brake_weights_full_required));
			}
			else {
				// Both values are stored on the fragment before the callback runs, and the
				// callback must have been set on the fragment by now.
				fragment.brakeWeightEmpty = Double.parseDouble(emptyWeightStr);
				fragment.brakeWeightFull = Double.parseDouble(fullWeightStr);
				fragment.callback.onBrakeWeightsSet(fragment.brakeWeightEmpty, fragment.brakeWeightFull);
				// Dismissal happens only here, so invalid input never closes the dialog.
				dialog.dismiss();
			}
		}					
	}
	
}
