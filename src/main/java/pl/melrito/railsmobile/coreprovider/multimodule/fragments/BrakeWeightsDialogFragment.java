/*
 * Shows a dialog with two text fields prefilled with the empty and full brake weights, and closes
 * it only on valid input. The caller sets the weights and a callback first. onCreateDialog builds
 * the form. onStart then hands the positive button to BrakeWeightsConfirmListener, which reads the
 * fields and writes the results back into this fragment.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;

public class BrakeWeightsDialogFragment extends DialogFragment {
	
	double brakeWeightEmpty = 0.0;
	double brakeWeightFull = 0.0;
	
	EditText emptyWeightInput;
	EditText fullWeightInput;
	
	BrakeWeightsCallback callback;

	/**
	 * A null argument keeps the previous value, 0.0 by default. The setters must run before
	 * onCreateDialog for their values to appear in the fields.
	 */
	public void setBrakeWeightEmpty(Double brakeWeightEmpty) {		
		if (brakeWeightEmpty != null)
			this.brakeWeightEmpty = brakeWeightEmpty;
	}
	
	public void setBrakeWeightFull(Double brakeWeightFull) {
		if (brakeWeightFull != null)
			this.brakeWeightFull = brakeWeightFull;
	}
	
	public void setCallback(BrakeWeightsCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		View form = LayoutInflater.from(getActivity()).inflate(LayoutIds.fragment_set_traincar_brake_weights, null);
		
		emptyWeightInput = (EditText)form.findViewById(ViewIds.input_brake_weight_empty);
		fullWeightInput = (EditText)form.findViewById(ViewIds.input_brake_weight_full);
			
		// With no weight set, a field shows "0.0", which the confirm listener refuses as zero, so
		// the user must enter a value.
		emptyWeightInput.setText(String.valueOf(brakeWeightEmpty));
		fullWeightInput.setText(String.valueOf(brakeWeightFull));
		
        // The OK button gets no listener here; its handler is attached in onStart, so a click does
        // not close the dialog automatically and validation decides instead.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(StringResourceIds.traincar_set_brake_weights)
               .setView(form)
               .setPositiveButton(android.R.string.ok, null)
               .setNegativeButton(StringResourceIds.print_cancel, new DismissDialogListener(this));
        // Create the AlertDialog object and return it
        return builder.create();
	}
	
	@Override
	 public void onStart() {
	     super.onStart();

	     AlertDialog dialog = (AlertDialog) getDialog();
	     if(dialog != null) 
	     {
	         // getButton returns the button only once the dialog has been shown, which has
	         // happened by onStart. A listener set directly on the button replaces the dialog's
	         // default click handling, which would dismiss it.
	         Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
	         positiveButton.setOnClickListener(new BrakeWeightsConfirmListener(this, dialog));
	     }
	    }
}
