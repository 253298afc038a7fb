package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.Serializable;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.util.SpinnerSetup;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.WorkerAdapter;
import pl.melrito.railsmobile.mrailsdocpe.steps.ElectroDevicesStep;
import pl.melrito.railsmobile.mrailsdocpe.types.BtcOption;
import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;

/**
 * Wizard step that records whether four electric devices are valid and who ran the test, managed
 * the train and drove the locomotive.
 */
public class ValidityStepFragment extends Fragment implements ItemSelectionListener {

	/**
	 * Bundle key under which the page key reaches this fragment.
	 */
	private static final String ARG_DOCUMENT_ID = "key1";

	// dialog ids passed to the worker picker and returned in onItemSelected
	static final int DICTIONARY_TEST_EXECUTED_BY_ID = 1;
	static final int DICTIONARY_TRAIN_MANAGER_ID = 2;
	static final int DICTIONARY_LOCOMOTIVE_DRIVER_ID = 3;

	private PageFragmentCallbacks wizardCallbacks;
	private String documentId;

	ElectroDevicesStep document;

	private EditText testExecutedByInput;
	private EditText trainManagerInput;
	private EditText locomotiveDriverInput;

	private FloatingActionButton testExecutedByButton;
	private FloatingActionButton trainManagerButton;
	private FloatingActionButton locomotiveDriverButton;

	private TextView electroDynamicBrakeLabel;
	private TextView electroPneumaticBrakeLabel;
	private TextView doorsClosingLabel;
	private TextView otherDeviceLabel;

	private Spinner electroDynamicBrakeSpinner;
	private Spinner electroPneumaticBrakeSpinner;
	private Spinner doorsClosingSpinner;
	private Spinner otherDeviceSpinner;

	/**
	 * Returns a new instance of this fragment for the given document key.
	 */
	public static ValidityStepFragment newInstance(String documentId) {
		Bundle args = new Bundle();
		args.putString(ARG_DOCUMENT_ID, documentId);

		ValidityStepFragment fragment = new ValidityStepFragment();
		fragment.g(args);
		return fragment;
	}

	/**
	 * wizardCallbacks must already be set in onAttach here, or getStep fails with a null pointer.
	 */
	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		Bundle args = k();
		documentId = args.getString(ARG_DOCUMENT_ID);
		// The cast assumes the page under this key is always an ElectroDevicesStep.
		document = (ElectroDevicesStep) wizardCallbacks.getStep(documentId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_btc_document_step3, container, false);
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);

		TextView title = (TextView) rootView.findViewById(android.R.id.title);
		title.setText(document.getTitle());

		electroDynamicBrakeLabel = (TextView) rootView.findViewById(R.id.label_valid_electro_dynamic_brake);
		electroPneumaticBrakeLabel = (TextView) rootView.findViewById(R.id.label_valid_electro_pneumatic_brake_system);
		doorsClosingLabel = (TextView) rootView.findViewById(R.id.label_valid_doors_closing_system);
		otherDeviceLabel = (TextView) rootView.findViewById(R.id.label_valid_other_device);

		electroDynamicBrakeSpinner = (Spinner) rootView.findViewById(R.id.input_valid_electro_dynamic_brake);
		electroPneumaticBrakeSpinner = (Spinner) rootView.findViewById(R.id.input_valid_electro_pneumatic_brake_system);
		doorsClosingSpinner = (Spinner) rootView.findViewById(R.id.input_valid_doors_closing_system);
		otherDeviceSpinner = (Spinner) rootView.findViewById(R.id.input_valid_other_device);

		testExecutedByInput = (EditText) rootView.findViewById(R.id.input_test_executed_by);
		trainManagerInput = (EditText) rootView.findViewById(R.id.input_train_manager);
		locomotiveDriverInput = (EditText) rootView.findViewById(R.id.input_locomotive_driver);

		testExecutedByButton = (FloatingActionButton) rootView.findViewById(R.id.btn_find_test_executed_by);
		trainManagerButton = (FloatingActionButton) rootView.findViewById(R.id.btn_find_train_manager);
		locomotiveDriverButton = (FloatingActionButton) rootView.findViewById(R.id.btn_find_locomotive_driver);

		// Each spinner lists Yes, No, Empty and a hint label; the stored selection indexes below
		// depend on this order.
		SpinnerSetup.setupSpinner(o(), electroDynamicBrakeSpinner, electroDynamicBrakeLabel, new String[]{
				BtcOption.Yes.getLabel(),
				BtcOption.No.getLabel(),
				BtcOption.Empty.getLabel(),
				BtcOption.HintValidElectroDynamicBrake.getLabel()}, new ElectroDynamicBrakeSelectListener(this));

		SpinnerSetup.setupSpinner(o(), electroPneumaticBrakeSpinner, electroPneumaticBrakeLabel, new String[]{
				BtcOption.Yes.getLabel(),
				BtcOption.No.getLabel(),
				BtcOption.Empty.getLabel(),
				BtcOption.HintValidElectroPneumaticBrakeSystem.getLabel()}, new ElectroPneumaticBrakeSelectListener(this));

		SpinnerSetup.setupSpinner(o(), doorsClosingSpinner, doorsClosingLabel, new String[]{
				BtcOption.Yes.getLabel(),
				BtcOption.No.getLabel(),
				BtcOption.Empty.getLabel(),
				BtcOption.HintValidDoorsClosingSystem.getLabel()}, new DoorsClosingSelectListener(this));

		SpinnerSetup.setupSpinner(o(), otherDeviceSpinner, otherDeviceLabel, new String[]{
				BtcOption.Yes.getLabel(),
				BtcOption.No.getLabel(),
				BtcOption.Empty.getLabel(),
				BtcOption.HintValidOtherDevice.getLabel()}, new OtherDeviceSelectListener(this));

		// Index 2 is the Empty option, the default when nothing was saved.
		electroDynamicBrakeSpinner.setSelection(2);
		electroPneumaticBrakeSpinner.setSelection(2);
		doorsClosingSpinner.setSelection(2);
		otherDeviceSpinner.setSelection(2);

		testExecutedByInput.setOnClickListener(new TestExecutedByFieldClickListener(this));
		testExecutedByButton.setOnClickListener(new TestExecutedByButtonClickListener(this));
		trainManagerInput.setOnClickListener(new TrainManagerFieldClickListener(this));
		trainManagerButton.setOnClickListener(new TrainManagerButtonClickListener(this));
		locomotiveDriverInput.setOnClickListener(new LocomotiveDriverFieldClickListener(this));
		locomotiveDriverButton.setOnClickListener(new LocomotiveDriverButtonClickListener(this));

		// Saved ids are parsed as booleans: "true" selects Yes (0), any other non-empty text
		// selects No (1).
		String on = document.getData().getString("validElectroDynamicBrakeId");
		if (on != null && !on.isEmpty()) {
			boolean yes = Boolean.parseBoolean(on);
			if (yes) {
				electroDynamicBrakeSpinner.setSelection(0);
			} else {
				electroDynamicBrakeSpinner.setSelection(1);
			}
		}

		on = document.getData().getString("validElectroPneumaticBrakeSystemId");
		if (on != null && !on.isEmpty()) {
			boolean yes = Boolean.parseBoolean(on);
			if (yes) {
				electroPneumaticBrakeSpinner.setSelection(0);
			} else {
				electroPneumaticBrakeSpinner.setSelection(1);
			}
		}

		on = document.getData().getString("validDoorsClosingSystemId");
		if (on != null && !on.isEmpty()) {
			boolean yes = Boolean.parseBoolean(on);
			if (yes) {
				doorsClosingSpinner.setSelection(0);
			} else {
				doorsClosingSpinner.setSelection(1);
			}
		}

		on = document.getData().getString("validOtherDeviceId");
		if (on != null && !on.isEmpty()) {
			boolean yes = Boolean.parseBoolean(on);
			if (yes) {
				otherDeviceSpinner.setSelection(0);
			} else {
				otherDeviceSpinner.setSelection(1);
			}
		}

		// Names stored by onItemSelected are restored into the fields.
		testExecutedByInput.setText(document.getData().getString("testExecutedByName"));
		trainManagerInput.setText(document.getData().getString("trainManagerName"));
		locomotiveDriverInput.setText(document.getData().getString("locomotiveDriverName"));

		// A missing MODE extra means editing is allowed; only Preview disables the inputs.
		Serializable s = o().getIntent().getSerializableExtra("MODE");
		EditMode mode = null;
		if (s != null) {
			mode = (EditMode) s;
		}
		if (mode != null && mode == EditMode.Preview) {
			ViewUtils.makeReadOnly(testExecutedByInput);
			ViewUtils.makeReadOnly(trainManagerInput);
			ViewUtils.makeReadOnly(locomotiveDriverInput);

			// INVISIBLE rather than GONE keeps the layout unchanged while hiding the pickers.
			testExecutedByButton.setVisibility(View.INVISIBLE);
			trainManagerButton.setVisibility(View.INVISIBLE);
			locomotiveDriverButton.setVisibility(View.INVISIBLE);

			ViewUtils.makeReadOnly(electroDynamicBrakeSpinner);
			ViewUtils.makeReadOnly(electroPneumaticBrakeSpinner);
			ViewUtils.makeReadOnly(doorsClosingSpinner);
			ViewUtils.makeReadOnly(otherDeviceSpinner);
			ViewUtils.makeReadOnly(electroDynamicBrakeLabel);
			ViewUtils.makeReadOnly(electroPneumaticBrakeLabel);
			ViewUtils.makeReadOnly(doorsClosingLabel);
			ViewUtils.makeReadOnly(otherDeviceLabel);
		}
	}

	/**
	 * Opens a single-choice worker list; selectionCode comes back as dialogId in onItemSelected. A
	 * null role is passed for two of the three fields.
	 */
	void openWorkerPicker(UserRole role, int selectionCode) {
		ChooseDictionaryDialogFragment dictionaryFragment = new ChooseDictionaryDialogFragment<WorkerAdapter>();
		WorkerAdapter adapter = new WorkerAdapter(o(), role);
		dictionaryFragment.setAdapter(adapter);
		dictionaryFragment.setMultiSelect(false);
		dictionaryFragment.setPrimaryIndex(selectionCode);
		dictionaryFragment.setDictionaryListener(this);
		dictionaryFragment.show(o().f(), a(R.string.workers));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Fails early when the host activity cannot supply wizard pages.
		if (!(activity instanceof PageFragmentCallbacks)) {
			throw new ClassCastException("Activity must implement PageFragmentCallbacks");
		}

		wizardCallbacks = (PageFragmentCallbacks) activity;
	}

	@Override
	public void f() {
		super.f();
		// Dropped on detach so the fragment does not hold the activity.
		wizardCallbacks = null;
	}

	@Override
	public void w() {
		super.w();
	}

	/**
	 * Stores both the shown full name and the worker id, then tells the document its data changed.
	 * Unknown dialog ids are ignored.
	 */
	@Override
	public void onItemSelected(ChooseDictionaryDialogFragment adapterFragment, int dialogId, boolean selectAll) {
		switch (dialogId) {
			case DICTIONARY_TEST_EXECUTED_BY_ID:
				Worker worker = (Worker) adapterFragment.getSelectedItem();
				String selectedKey = worker.getId();
				String v = worker.getFullName();
				testExecutedByInput.setText(v);
				document.getData().putString("testExecutedByName", v);
				document.getData().putString("testExecutedById", selectedKey);
				document.notifyDataChanged();
				break;
			case DICTIONARY_TRAIN_MANAGER_ID:
				worker = (Worker) adapterFragment.getSelectedItem();
				selectedKey = worker.getId();
				v = worker.getFullName();
				trainManagerInput.setText(v);
				document.getData().putString("trainManagerName", v);
				document.getData().putString("trainManagerId", selectedKey);
				document.notifyDataChanged();
				break;
			case DICTIONARY_LOCOMOTIVE_DRIVER_ID:
				worker = (Worker) adapterFragment.getSelectedItem();
				selectedKey = worker.getId();
				v = worker.getFullName();
				locomotiveDriverInput.setText(v);
				document.getData().putString("locomotiveDriverName", v);
				document.getData().putString("locomotiveDriverId", selectedKey);
				document.notifyDataChanged();
				break;
		}
	}
}
