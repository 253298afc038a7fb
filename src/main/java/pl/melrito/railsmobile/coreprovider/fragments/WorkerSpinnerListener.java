/*
 * Keeps PinConfirmDialogFragment.selectedWorkerId in step with the spinner by mapping the selected
 * position into workerIds, which is built in the same order as the shown names.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;
import android.widget.AdapterView;

class WorkerSpinnerListener implements AdapterView.OnItemSelectedListener {

	final PinConfirmDialogFragment dialog;

	WorkerSpinnerListener(PinConfirmDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		dialog.selectedWorkerId = dialog.workerIds.get(i);
	}

	/**
	 * Losing the selection leaves the previously stored id in place.
	 */
	@Override public void onNothingSelected(AdapterView<?> adapterView) {
	}

}
