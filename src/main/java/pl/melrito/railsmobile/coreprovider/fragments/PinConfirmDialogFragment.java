/*
 * Asks the user to pick a worker and enter that worker's PIN. onCreateDialog fills a spinner from
 * the worker dictionary, keeping names and ids in parallel lists, and preselects and locks the
 * worker given as conductorId. WorkerSpinnerListener records the chosen id, and
 * ConfirmPinClickListener calls verifyPin, which compares the typed PIN with the stored one.
 * CancelPinClickListener just closes the dialog. The result listener is called only on a match,
 * and only with true.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

public class PinConfirmDialogFragment extends AppCompatDialogFragment {

	private Button confirmButton;
	private Button cancelButton;
	private PinResultListener resultListener;
	private Spinner workerSpinner;
	private EditText pinInput;
	/**
	 * Set by WorkerSpinnerListener from workerIds; it stays null until the spinner reports a
	 * selection.
	 */
	String selectedWorkerId;
	private ArrayList<String> workerNames;
	/**
	 * Parallel to workerNames: index i of both lists describes the same worker, so a spinner
	 * position maps straight to an id.
	 */
	ArrayList<String> workerIds;
	String conductorId;

	public void setResultListener(PinResultListener listener) {
		this.resultListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		getArguments();

		android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogLayout = inflater.inflate(LayoutIds.fragment_check_for_confirmation_dialog, null);
		pinInput = (EditText) dialogLayout.findViewById(ViewIds.input_pin);
		workerSpinner = (Spinner) dialogLayout.findViewById(ViewIds.confirm_worker_spinner);
		workerNames = new ArrayList<>();
		workerIds = new ArrayList<>();
		// Requires an arguments bundle. A missing conductorId leaves the spinner enabled with no
		// preselection.
		conductorId = getArguments().getString("conductorId");
		ArrayList<Worker> workers = new ArrayList<>(DictionaryRepository.findWorkers("%%", 0, true));
		for (int i = 0; i < workers.size(); i++) {
			workerNames.add(workers.get(i).getFullName());
			workerIds.add(workers.get(i).getId());
		}

		//create the adapter to pass the list to the Spinner
		ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getContext(),
				android.R.layout.simple_spinner_dropdown_item, workerNames);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		workerSpinner.setAdapter(adapter2);
		// indexOf is -1 when the conductor is not among the loaded workers, and then the user
		// picks freely. Example: ids [a, b, c] with conductorId b select position 1 and disable
		// the spinner.
		if (conductorId != null && workerIds.indexOf(conductorId) != -1){
			workerSpinner.setSelection(workerIds.indexOf(conductorId));
			workerSpinner.setEnabled(false);
		}
		workerSpinner.setOnItemSelectedListener(new WorkerSpinnerListener(this));
		confirmButton = (Button) dialogLayout.findViewById(ViewIds.btn_confirm_password);
		confirmButton.setOnClickListener(new ConfirmPinClickListener(this));
		cancelButton = (Button) dialogLayout.findViewById(ViewIds.btn_confirm_password_cancel);
		cancelButton.setOnClickListener(new CancelPinClickListener(this));
		dialogBuilder.setView(dialogLayout);
		Dialog dialog = dialogBuilder.create();
		return dialog;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	final void verifyPin() {
		String workerId = selectedWorkerId;
		// The stored PIN is read from the repository on every confirm press, for the worker
		// currently selected.
		String correctPass = DictionaryRepository.findWorkerById(workerId).getPin();
		String inputPin = pinInput.getText().toString();

		if (inputPin.equals(correctPass)) {
			// resultListener must have been set through setResultListener before confirming.
			resultListener.onPinResult(true);
			dismiss();
		} else {
			ToastUtil.showToastSafely("Wprowadzono niepoprawny pin");
			// On a mismatch the field is cleared and the dialog stays open for another try.
			pinInput.setText("");
		}
	}

}
