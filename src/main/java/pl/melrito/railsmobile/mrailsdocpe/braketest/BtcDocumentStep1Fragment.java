/*
 * Shows and edits the first page of a brake-test document wizard, keeping every value in the
 * Bundle of a wizard step looked up by key. onViewCreated fills the inputs from that Bundle and
 * fills some gaps with defaults. User choices come back through listener classes, dictionary
 * dialogs (handled in onItemSelected by list id) and the R7 search activity (handled in
 * onActivityResult), and each path writes Name/Id pairs back to the Bundle. Picking an R7 also
 * fills the weights, workers and train-cars steps that the hosting BtcDocumentWizardActivity
 * returns. onAttach must run before onCreate, and onCreate before onViewCreated, because each
 * stage reads what the stage before it set. The locomotive list, the default locomotive and
 * defaultVehicleInList are shared between the R7 result handling, the origin-type logic and the
 * traction-vehicle choice dialog.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.adapter.HintArrayAdapter;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.InfoManager;
import pl.melrito.railsmobile.coreprovider.business.StationCodeType;
import pl.melrito.railsmobile.coreprovider.datetime.DatePickerField;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.dto.info.TrainSchedule;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.settings.DefaultLocomotiveHolder;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.SpinnerSetup;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.activities.BtcDocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.GetR7Activity;
import pl.melrito.railsmobile.mrailsdocpe.adapters.LocomotiveDictionaryAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.StationAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.WorkerAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcMass;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;
import pl.melrito.railsmobile.mrailsdocpe.dto.GetRequiredBrakeWeightPercentResult;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.types.BrakeTestOrigin;
import pl.melrito.railsmobile.mrailsdocpe.types.BrakeTestType;
import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;
import pl.melrito.railsmobile.mrailsdocpe.print.KphPrintHelper;
import pl.melrito.railsmobile.mrailsdocpe.steps.BrakeTestStationStep;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class BtcDocumentStep1Fragment extends Fragment implements ItemSelectionListener {
    /**
     * Bundle key under which the key of the wizard step backing this fragment is stored.
     */
    private static final String ARG_KEY = "key1";

    EditText trainNoInput;
    /**
     * Step whose Bundle holds every value this page shows and edits, under keys such as "r7Name",
     * "stationId" and "brakeTestTypeId". It is resolved in onCreate and used by every later
     * method.
     */
    BrakeTestStationStep wizardData;
    EditText testOriginInput;
    private EditText createdByInput;
    private EditText issuedDateInput;
    private EditText r7Input;
    private EditText stationNameInput;
    private EditText issuedPlaceInput;
    private EditText executedPlaceInput;
    private EditText testEndDateTimeInput;
    private Spinner testTypeSpinner;
    private Spinner testOriginTypeSpinner;
    private TextView brakeTypeLabel;
    private TextView testOriginTypeLabel;
    /**
     * Locomotives of the chosen R7. They are restored in onViewCreated from the JSON stored under
     * "tractionVehicles", replaced after each R7 pick, and can be null when nothing was stored.
     */
    private List<R7Locomotive> tractionVehicles;
    /**
     * Locomotive number from DefaultLocomotiveHolder. It is used as the prefill for the origin
     * value and as the only value when the R7 gave no locomotives.
     */
    private String defaultTractionVehicle;
    /**
     * Hosting activity cast in onAttach and cleared in onDetach. onCreate reads it, so it is only
     * usable while the fragment is attached.
     */
    private PageFragmentCallbacks wizardCallbacks;
    private String stepKey;

    private TextInputLayout testOriginLayout;

    private FloatingActionButton r7FindButton;
    private FloatingActionButton executedPlaceFindButton;
    private FloatingActionButton issuedPlaceFindButton;
    private FloatingActionButton createdByFindButton;
    private FloatingActionButton testOriginFindButton;
    private FloatingActionButton stationFindButton;
    /**
     * Starts false and is recomputed only after an R7 pick. While it is false and a default
     * exists, showTractionVehicleChoices appends the default as an extra item.
     */
    private Boolean defaultVehicleInList = false;

    /**
     * Puts the step key into the fragment arguments, so that onCreate can look the step up again
     * whenever Android re-creates the fragment with the same arguments.
     */
    public static BtcDocumentStep1Fragment newInstance(String stepKey) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, stepKey);

        BtcDocumentStep1Fragment fragment = new BtcDocumentStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resolves the backing step from the argument key. This depends on wizardCallbacks, which
     * onAttach sets before onCreate, and the step stored under the key must be a
     * BrakeTestStationStep for the cast to succeed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        stepKey = args.getString(ARG_KEY);
        wizardData = (BrakeTestStationStep) wizardCallbacks.getStep(stepKey);
    }

    /**
     * Inflates the page layout with attachToRoot false, since the container attaches the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_btc_document_step1, container, false);
    }

    /**
     * First binds every input and its find button to its listener, then restores values from the
     * step Bundle, then applies Preview mode. The order matters: the spinners need their adapters
     * from SpinnerSetup before setSelection can look up positions.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(android.R.id.title))
                .setText(wizardData.getTitle());
        // The R7 field and its find button each get their own listener object. Both take this
        // fragment so they can call back into methods such as openR7Search.
        r7Input = (EditText) view.findViewById(R.id.input_r7);
        r7Input.setOnClickListener(new R7FieldClickListener(this));
        r7FindButton = (FloatingActionButton) view.findViewById(R.id.btn_find_r7);
        r7FindButton.setOnClickListener(new R7FindButtonClickListener(this));

        stationNameInput = (EditText) view.findViewById(R.id.input_station_name);
        stationNameInput.setOnClickListener(new StationNameFieldClickListener(this));
        stationFindButton = (FloatingActionButton) view.findViewById(R.id.btn_find_station_name);
        stationFindButton.setOnClickListener(new StationNameButtonClickListener(this));

        issuedPlaceInput = (EditText) view.findViewById(R.id.input_issued_place_name);
        issuedPlaceInput.setOnClickListener(new IssuedPlaceFieldClickListener(this));
        issuedPlaceFindButton = (FloatingActionButton) view.findViewById(R.id.btn_find_issued_place_name);
        issuedPlaceFindButton.setOnClickListener(new IssuedPlaceButtonClickListener(this));


        issuedDateInput = (EditText) view.findViewById(R.id.input_issued_date);
        // The same DatePickerField object serves as both text watcher and click listener. Its
        // boolean argument is false here and true for the test-end picker, whose default below
        // uses dateTimeMinuteFormat instead of dateFormat.
        DatePickerField issuedDatePicker = new DatePickerField(getActivity(), issuedDateInput, false, new IssuedDateCallback(this));
        issuedDateInput.addTextChangedListener(issuedDatePicker);
        issuedDateInput.setOnClickListener(issuedDatePicker);

        createdByInput = (EditText) view.findViewById(R.id.input_created_by);
        createdByInput.setOnClickListener(new CreatedByFieldClickListener(this));
        createdByFindButton = (FloatingActionButton) view.findViewById(R.id.btn_find_created_by);
        createdByFindButton.setOnClickListener(new CreatedByButtonClickListener(this));

        brakeTypeLabel = (TextView) view.findViewById(R.id.label_brake_type);
        testTypeSpinner = (Spinner) view.findViewById(R.id.input_test_type);
        // The Hint label is passed last among the spinner labels. The HintArrayAdapter cast in the
        // restore step assumes setupSpinner installs that adapter type.
        SpinnerSetup.setupSpinner(getActivity(),
                testTypeSpinner,
                brakeTypeLabel,
                new String[]{BrakeTestType.S.getLabel(), BrakeTestType.U.getLabel(), BrakeTestType.Hint.getLabel()},
                new BrakeTypeCallback(this)
        );

        // Train number is typed directly rather than picked, so only a text watcher and a focus
        // listener are attached.
        trainNoInput = (EditText) view.findViewById(R.id.input_train_no);
        trainNoInput.addTextChangedListener(new TrainNoTextWatcher(this));
        trainNoInput.setOnFocusChangeListener(new HideKeyboardOnFocusLostListener(this));

        executedPlaceInput = (EditText) view.findViewById(R.id.input_executed_place_name);
        executedPlaceInput.setOnClickListener(new ExecutedPlaceFieldClickListener(this));

        executedPlaceFindButton = (FloatingActionButton) view.findViewById(R.id.btn_find_executed_place_name);
        executedPlaceFindButton.setOnClickListener(new ExecutedPlaceClickListener(this));


        testEndDateTimeInput = (EditText) view.findViewById(R.id.input_test_end_date_time);
        DatePickerField testEndDatePicker = new DatePickerField(getActivity(), testEndDateTimeInput, true, new TestEndDateCallback(this));
        testEndDateTimeInput.addTextChangedListener(testEndDatePicker);
        testEndDateTimeInput.setOnClickListener(testEndDatePicker);

        // input layout + find button
        testOriginLayout = (TextInputLayout) view.findViewById(R.id.input_layout_test_origin);
        // The origin value field gets a text watcher here. Its click behaviour is set later by
        // setBrakeTestOrigin, which depends on the chosen origin type.
        testOriginInput = (EditText) view.findViewById(R.id.input_test_origin);
        testOriginInput.addTextChangedListener(new BrakeTestTypeWatcher(this));
        testOriginFindButton = (FloatingActionButton) view.findViewById(R.id.btn_find_test_origin);
        testOriginFindButton.setOnClickListener(new TractionVehicleClickListener(this));

        // spinner
        testOriginTypeLabel = (TextView) view.findViewById(R.id.label_test_origin_type);
        testOriginTypeSpinner = (Spinner) view.findViewById(R.id.input_test_origin_type);

        // The origin-type labels are given in the order TrainTractionVehicle,
        // OtherTractionVehicle, Device, Hint. onActivityResult relies on index 0 being
        // TrainTractionVehicle when it calls setSelection(0).
        SpinnerSetup.setupSpinner(getActivity(),
                testOriginTypeSpinner,
                testOriginTypeLabel,
                new String[]{BrakeTestOrigin.TrainTractionVehicle.getLabel(), BrakeTestOrigin.OtherTractionVehicle.getLabel(), BrakeTestOrigin.Device.getLabel(), BrakeTestOrigin.Hint.getLabel()},
                new OriginTypeCallback(this)
        );

        // Each field is read from the step Bundle by key. Any key that was never written yields
        // null, which the checks below turn into defaults where one exists.
        Bundle data = wizardData.getData();
        String r7Name = data.getString("r7Name");
        String stationName = data.getString("stationName");
        String issuedPlaceName = data.getString("issuedPlaceName");
        String issuedDateId = data.getString("issuedDateId");
        String createdByName = data.getString("createdByName");
        String brakeTypeName = data.getString("brakeTypeName");
        String trainNoId = data.getString("trainNoId");
        String executedPlaceName = data.getString("executedPlaceName");
        String testEndDateTimeId = data.getString("testEndDateTimeId");
        String brakeTestOriginTypeName = data.getString("brakeTestOriginTypeName");
        // The label is resolved to an enum only to decide below whether the origin-type spinner
        // may be positioned; an unknown or missing label gives null.
        BrakeTestOrigin brakeTestOrigin = BrakeTestOrigin.findByLabel(brakeTestOriginTypeName);
        String brakeTestTypeId = data.getString("brakeTestTypeId");
        String tractionVehiclesJson = data.getString("tractionVehicles");

        // Gson returns null for a null JSON string, so a step that never saw an R7 leaves
        // tractionVehicles null. showTractionVehicleChoices treats that like an empty list.
        tractionVehicles = GsonProvider.getDefaultGson().fromJson(tractionVehiclesJson, new LocomotiveListToken(this).getType());
        defaultTractionVehicle = DefaultLocomotiveHolder.getDefaultLocomotive();

        r7Input.setText(r7Name);
        stationNameInput.setText(stationName);
        issuedPlaceInput.setText(issuedPlaceName);
        // An empty issued date defaults to today in dateFormat.
        if (issuedDateId == null || issuedDateId.isEmpty()) {
            issuedDateInput.setText(DateFormats2.dateFormat.format(Calendar.getInstance().getTime()));
        } else {
            issuedDateInput.setText(issuedDateId);
        }
        // An empty creator defaults to the logged-in user. Both the displayed full name and the
        // login, used as the id, are written to the Bundle, so the default is saved even if the
        // user never touches the field.
        if (createdByName == null || createdByName.isEmpty()) {
            createdByInput.setText(UserContext.getCurrentUser().getFullName());
            wizardData.getData().putString("createdByName", UserContext.getCurrentUser().getFullName());
            wizardData.getData().putString("createdById", UserContext.getCurrentUser().getLogin());
        } else {
            createdByInput.setText(createdByName);
        }

        HintArrayAdapter testTypeAdapter = (HintArrayAdapter) testTypeSpinner.getAdapter();
        // The stored brake-type label is mapped back to its adapter position to restore the
        // spinner choice.
        testTypeSpinner.setSelection(testTypeAdapter.getPosition(brakeTypeName));

        trainNoInput.setText(trainNoId);
        executedPlaceInput.setText(executedPlaceName);
        // An empty test end defaults to the current time, formatted to the minute. Like the issued
        // date, it is only put into the field here.
        if (testEndDateTimeId == null || testEndDateTimeId.isEmpty()) {
            testEndDateTimeInput.setText(DateFormats2.dateTimeMinuteFormat.format(Calendar.getInstance().getTime()));
        } else {
            testEndDateTimeInput.setText(testEndDateTimeId);
        }

        HintArrayAdapter testOriginTypeAdapter = (HintArrayAdapter) testOriginTypeSpinner.getAdapter();

        // The origin-type spinner is repositioned only when the stored label maps to a known
        // BrakeTestOrigin. Otherwise it keeps the selection SpinnerSetup gave it.
        if (brakeTestOrigin != null) {
            testOriginTypeSpinner.setSelection(testOriginTypeAdapter.getPosition(brakeTestOriginTypeName));
        }

        // The origin value is stored under "brakeTestTypeId". It is shown after the type
        // selection; setBrakeTestOrigin without force keeps it as long as the stored type id
        // matches the type being applied.
        testOriginInput.setText(brakeTestTypeId);

        // The MODE extra comes from the activity intent, not from the fragment arguments. In
        // Preview every listed field is made read-only and the listed find buttons are hidden, so
        // the page only displays values.
        EditMode mode = (EditMode) getActivity().getIntent().getSerializableExtra("MODE");
        if (mode != null && mode == EditMode.Preview) {
            ViewUtils.makeReadOnly(r7Input);
            ViewUtils.makeReadOnly(issuedPlaceInput);
            ViewUtils.makeReadOnly(issuedDateInput);
            ViewUtils.makeReadOnly(createdByInput);
            ViewUtils.makeReadOnly(trainNoInput);
            ViewUtils.makeReadOnly(executedPlaceInput);
            ViewUtils.makeReadOnly(testEndDateTimeInput);
            ViewUtils.makeReadOnly(testOriginInput);
            ViewUtils.makeReadOnly(testTypeSpinner);
            ViewUtils.makeReadOnly(testOriginTypeSpinner);
            testOriginFindButton.setVisibility(View.INVISIBLE);
            issuedPlaceFindButton.setVisibility(View.INVISIBLE);
            createdByFindButton.setVisibility(View.INVISIBLE);
            executedPlaceFindButton.setVisibility(View.INVISIBLE);
            r7FindButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Non-forced entry point: the origin value is kept when the type equals the one already
     * stored.
     */
    void applyBrakeTestOriginFromName(String mBrakeTestOriginName) {
        setBrakeTestOrigin(mBrakeTestOriginName, false);
    }

    /**
     * mBrakeTestOriginName must be a label that findByLabel resolves, because the result is used
     * directly. The method stores the type, adapts the value field to it, and resets the value
     * only when the type changed or force is set.
     */
    private void setBrakeTestOrigin(String mBrakeTestOriginName, boolean force) {
        BrakeTestOrigin brakeTestOrigin = BrakeTestOrigin.findByLabel(mBrakeTestOriginName);
        // The previous type id is read before it is overwritten below. This lets the check after
        // the first switch compare against the old type rather than the new one.
        String oldBrakeTestOriginId = wizardData.getData().getString("brakeTestOriginTypeId");

        // The label goes to the Name key and the enum code to the Id key. Listeners are notified
        // before any view changes.
        wizardData.getData().putString("brakeTestOriginTypeName", brakeTestOrigin.getLabel());
        wizardData.getData().putString("brakeTestOriginTypeId", brakeTestOrigin.getCode());
        wizardData.notifyDataChanged();

        switch (brakeTestOrigin) {
            // Both traction-vehicle types make the field non-focusable, so a tap goes to the click
            // listener that opens a picker instead of showing the keyboard.
            case TrainTractionVehicle:
                testOriginInput.setVisibility(View.VISIBLE);
                testOriginLayout.setVisibility(View.VISIBLE);
                testOriginInput.setFocusable(false);
                testOriginInput.setFocusableInTouchMode(false);
                testOriginInput.setOnClickListener(new TrainTractionClickListener(this));
                testOriginFindButton.setVisibility(View.VISIBLE);
                break;
            case OtherTractionVehicle:
                testOriginInput.setVisibility(View.VISIBLE);
                testOriginLayout.setVisibility(View.VISIBLE);
                testOriginInput.setFocusable(false);
                testOriginInput.setFocusableInTouchMode(false);
                testOriginInput.setOnClickListener(new OtherTractionClickListener(this));
                testOriginFindButton.setVisibility(View.VISIBLE);

                break;
            // A device origin is free text: the field becomes focusable again, its click listener
            // is removed and the find button is hidden.
            case Device:
                testOriginInput.setVisibility(View.VISIBLE);
                testOriginLayout.setVisibility(View.VISIBLE);
                testOriginInput.setFocusable(true);
                testOriginInput.setFocusableInTouchMode(true);
                testOriginInput.setOnClickListener(null);
                testOriginFindButton.setVisibility(View.INVISIBLE);
                break;
            // With the hint entry selected there is no origin to enter, so the field, its layout
            // and the find button are all hidden.
            case Hint:
                testOriginInput.setVisibility(View.INVISIBLE);
                testOriginLayout.setVisibility(View.INVISIBLE);
                testOriginFindButton.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        // the origin value is reset only when the origin type changed or a reset is forced
        if (brakeTestOrigin.getCode().equals(oldBrakeTestOriginId) && !force) {
            // Example: stored id equals TrainTractionVehicle's code and the spinner reports
            // TrainTractionVehicle again without force, so the method returns here and keeps the
            // vehicle already in the field.
            return;
        }

        switch (brakeTestOrigin) {
            // Only the train's own traction vehicle also writes the default into the Bundle, as
            // both Name and Id. The other branches change only the field text.
            case TrainTractionVehicle:
                testOriginInput.setText(defaultTractionVehicle);
                wizardData.getData().putString("brakeTestTypeName", defaultTractionVehicle);
                wizardData.getData().putString("brakeTestTypeId", defaultTractionVehicle);
                break;
            case OtherTractionVehicle:
                testOriginInput.setText(defaultTractionVehicle);
                break;
            case Device:
                testOriginInput.setText("");
                break;
            case Hint:
                testOriginInput.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * With no R7 locomotives no dialog is shown and the default number is put straight into the
     * field.
     */
    final void showTractionVehicleChoices() {
        if (tractionVehicles == null || tractionVehicles.size() == 0) {
            testOriginInput.setText(defaultTractionVehicle);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.btc_chooseTractionVehicle));


        int itemsSize = tractionVehicles.size();
        // The default vehicle, if there is one, gets an extra slot only when it is not already
        // among the R7 locomotives. For example, 2 locomotives and an absent default give 3 items,
        // with the default last.
        if (! defaultVehicleInList && defaultTractionVehicle != null) {
            itemsSize += 1;
        }
        String[] items = new String[itemsSize];
        // After the loop, i equals the number of R7 locomotives, which is also the slot where the
        // appended default goes.
        int i = 0;
        for (R7Locomotive locomotive : tractionVehicles) {
            items[i++] = locomotive.getNo();
        }

        if (! defaultVehicleInList && defaultTractionVehicle != null) {
            items[i] = defaultTractionVehicle;
        }

        // checkedItem is i. For example, 2 locomotives and an appended default give items of
        // length 3 with index 2, the default, checked at first. The listener gets the items array
        // so it can map a click index back to a number.
        builder.setSingleChoiceItems(items, i, new DropdownItemClickListener(this, items));
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Opens the full locomotive dictionary with primary index 5, which onItemSelected handles in
     * case 5 by filling only the origin field.
     */
    final void showTractionVehicleList() {
        ChooseDictionaryDialogFragment dialogFragment = new ChooseDictionaryDialogFragment();
        dialogFragment.setAdapter(new LocomotiveDictionaryAdapter(getActivity()));
        dialogFragment.setMultiSelect(false);
        dialogFragment.setPrimaryIndex(5);
        dialogFragment.setDictionaryListener(this);
        dialogFragment.show(getActivity().getSupportFragmentManager(), getString(R.string.title_traction_vehicle));
    }

    /**
     * Request code 3 is the one onActivityResult handles. Any exception while starting the search
     * is shown as a toast with its message and logged, instead of propagating.
     */
    final void openR7Search() {
        try {
            Intent intent = new Intent(getActivity(), GetR7Activity.class);
            this.startActivityForResult(intent, 3);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage(), 0).show();
            ex.printStackTrace();
        }
    }

    /**
     * The three station lists share one dialog setup and differ only in the list id: 2 for
     * executed place, 1 for issued place and 6 for station name.
     */
    final void showExecutedPlaceList() {
        showStationList(2);
    }

    final void showIssuedPlaceList() {
        showStationList(1);
    }

    final void showStationNameList() {
        showStationList(6);
    }

    /**
     * listId is passed as the dialog's primary index, and the onItemSelected case with the same
     * number stores the pick in the matching field and Bundle keys.
     */
    private void showStationList(int listId) {
        ChooseDictionaryDialogFragment dialogFragment = new ChooseDictionaryDialogFragment();
        dialogFragment.setAdapter(new StationAdapter(getActivity()));
        dialogFragment.setMultiSelect(false);
        dialogFragment.setPrimaryIndex(listId);
        dialogFragment.setDictionaryListener(this);
        dialogFragment.show(getActivity().getSupportFragmentManager(), getString(R.string.title_stations));
    }

    /**
     * The role is handed to WorkerAdapter. Primary index 4 routes the chosen worker to the creator
     * branch of onItemSelected.
     */
    void showWorkerList(UserRole role) {
        ChooseDictionaryDialogFragment dialogFragment = new ChooseDictionaryDialogFragment();
        WorkerAdapter workerAdapter = new WorkerAdapter(getActivity(), role);
        dialogFragment.setAdapter(workerAdapter);
        dialogFragment.setMultiSelect(false);
        dialogFragment.setPrimaryIndex(4);
        dialogFragment.setDictionaryListener(this);
        dialogFragment.show(getActivity().getSupportFragmentManager(), getString(R.string.workers));
    }

    /**
     * Calls the "DOC" service operation "GetRequiredBrakeWeightPercent" with the R7 id. It is used
     * only when the R7 schedule carries no percent, and the result goes to
     * RequiredBrakeWeightPercentCallback with the expected result class and the activity.
     */
    private void requestRequiredBrakeWeightPercent(String r7DocumentId) {
        InfoManager.callService("DOC", "GetRequiredBrakeWeightPercent", r7DocumentId, new RequiredBrakeWeightPercentCallback(this, GetRequiredBrakeWeightPercentResult.class, getActivity()));
    }

    /**
     * Fails fast when the host activity does not implement PageFragmentCallbacks, because onCreate
     * needs it to resolve the step.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }

        wizardCallbacks = (PageFragmentCallbacks) activity;
    }

    @Override
    public void onDetach() {
        // Drops the activity reference after detach, so the fragment holds no activity while it is
        // not attached.
        super.onDetach();
        wizardCallbacks = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only request code 3 with RESULT_OK is handled. The "R7_DOCUMENT" extra is Document JSON
     * whose details content is itself JSON of an R7Document, so it is parsed twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3: {
                if (resultCode == Activity.RESULT_OK) {
                    String r7DocumentJson = data.getStringExtra("R7_DOCUMENT");
                    Document r7Document = GsonProvider.getDefaultGson().fromJson(r7DocumentJson, Document.class);
                    R7Document r7documentDetails = GsonProvider.getDefaultGson().fromJson(r7Document.getDetailsContent(), R7Document.class);
                    // These stay empty when no document is parsed, so the writes after the block
                    // then store empty strings.
                    String selectedR7 = "";
                    String stationFromId = "";
                    String stationFromCode = "";
                    String stationToId = "";
                    String r7DocumentName = "";
                    String trainNo = "";
                    if (r7Document != null) {
                        // The local id is stored under both the Name and the Id key, in the same
                        // way the other fields pair a display value with a stored value.
                        wizardData.getData().putString("r7LocalIdId", String.valueOf(r7Document.getLocalId()));
                        wizardData.getData().putString("r7LocalIdName", String.valueOf(r7Document.getLocalId()));
                        selectedR7 = r7Document.getId();

                        TrainSchedule trainSchedule = r7documentDetails.getTrainSchedule();
                        // A percent in the schedule goes straight to the weights step (step 2).
                        // Without one, the service is asked asynchronously using the R7 id.
                        if (trainSchedule != null && trainSchedule.getRequiredBrakeWeightPercent() != null) {
                            WizardStep weightsStep = ((BtcDocumentWizardActivity) getActivity()).getStep(getString(R.string.btc_step2));
                            weightsStep.getData().putString("requiredBrakeWeightPercentName", trainSchedule.getRequiredBrakeWeightPercent().toString());
                            weightsStep.getData().putString("requiredBrakeWeightPercentId", trainSchedule.getRequiredBrakeWeightPercent().toString());
                            weightsStep.notifyDataChanged();
                        } else {
                            requestRequiredBrakeWeightPercent(selectedR7);
                        }

                        // R7 station ids are looked up as SLK codes. The dictionary name is shown
                        // when a station is found; otherwise the raw code is shown, so an unknown
                        // code appears in the fields as-is.
                        stationFromCode = r7documentDetails.getFromStationId();
                        Station stationFrom = DictionaryRepository.findStationByCode(StationCodeType.SlkCode, stationFromCode);
                        if (stationFrom != null) {
                            stationFromId = stationFrom.getName();
                        } else {
                            stationFromId = stationFromCode;
                        }

                        String stationToCode = r7documentDetails.getToStationId();
                        Station stationTo = DictionaryRepository.findStationByCode(StationCodeType.SlkCode, stationToCode);
                        if (stationTo != null) {
                            stationToId = stationTo.getName();
                        } else {
                            stationToId = stationToCode;
                        }
                        trainNo = r7documentDetails.getTrainNo();
                        // The new locomotives replace the old list and are also saved as JSON in
                        // the step Bundle, so onViewCreated can restore them after the view is
                        // re-created.
                        tractionVehicles = r7documentDetails.getLocomotives();
                        wizardData.getData().putString("tractionVehicles", GsonProvider.getDefaultGson().toJson(tractionVehicles));
                        WizardStep workersStep = ((BtcDocumentWizardActivity) getActivity()).getStep(getString(R.string.btc_step3));
                        // Only the first locomotive supplies workers for step 3. Its driver fills
                        // the locomotive driver, and its auditor fills test executor, train
                        // manager and this page's creator, each only when found in the dictionary.
                        if (tractionVehicles.size() > 0) {
                            R7Locomotive locomotive = tractionVehicles.get(0);
                            if (locomotive.getLocDriverId() != null && !locomotive.getLocDriverId().isEmpty()) {
                                Worker locomotiveDriver = DictionaryRepository.findWorkerById(locomotive.getLocDriverId());
                                if (locomotiveDriver != null) {
                                    workersStep.getData().putString("locomotiveDriverName", locomotiveDriver.getFullName());
                                    workersStep.getData().putString("locomotiveDriverId", locomotiveDriver.getId());
                                }
                            }
                            if (locomotive.getAuditorId() != null && !locomotive.getAuditorId().isEmpty()) {
                                Worker testExecutedBy = DictionaryRepository.findWorkerById(locomotive.getAuditorId());
                                if (testExecutedBy != null) {
                                    workersStep.getData().putString("testExecutedByName", testExecutedBy.getFullName());
                                    workersStep.getData().putString("testExecutedById", testExecutedBy.getId());
                                    workersStep.getData().putString("trainManagerName", testExecutedBy.getFullName());
                                    workersStep.getData().putString("trainManagerId", testExecutedBy.getId());

                                    wizardData.getData().putString("createdByName", testExecutedBy.getFullName());
                                    wizardData.getData().putString("createdById", testExecutedBy.getId());
                                }
                            }
                        }
                        // A conductor, when present, overwrites the same executor, manager and
                        // creator keys written from the auditor, so the conductor's name wins.
                        ThineWorker conductor = r7documentDetails.getConductor();
                        if (conductor != null) {
                            workersStep.getData().putString("testExecutedByName", conductor.getFirstName() + " " + conductor.getLastName());
                            workersStep.getData().putString("testExecutedById", conductor.getId());
                            workersStep.getData().putString("trainManagerName", conductor.getFirstName() + " " + conductor.getLastName());
                            workersStep.getData().putString("trainManagerId", conductor.getId());
                            wizardData.getData().putString("createdByName", conductor.getFirstName() + " " + conductor.getLastName());
                            wizardData.getData().putString("createdById", conductor.getId());
                        }

                        List<R7TrainCar> r7TrainCars = r7documentDetails.getTrainCars();
                        List<BtcTraincar> btcTraincars = new ArrayList<BtcTraincar>();
                        // A null car list leaves btcTraincars empty, so step 4 receives the JSON
                        // "[]" with count "0".
                        if (r7TrainCars != null) {
                            for (R7TrainCar train : r7TrainCars) {
                                BtcTraincar btcTraincar = new BtcTraincar();
                                btcTraincar.createFromR7TrainCar(train);
                                btcTraincars.add(btcTraincar);
                            }
                        }

                        String r7TrainCarsJson = GsonProvider.getDefaultGson().toJson(btcTraincars);

                        WizardStep trainCarsStep = ((BtcDocumentWizardActivity) getActivity()).getStep(getString(R.string.btc_step4));
                        trainCarsStep.getData().putString("trainCarsId", r7TrainCarsJson);
                        trainCarsStep.getData().putString("trainCarsName", String.valueOf(btcTraincars.size()));
                        trainCarsStep.notifyDataChanged();

                        // Mass is computed from the raw R7 cars and the locomotives. Each figure
                        // is stored as both Name and Id, while required brake weight and both
                        // pressures are cleared so they are entered again for this train.
                        BtcMass btcMass = KphPrintHelper.calculateMass(r7TrainCars, tractionVehicles);
                        WizardStep weightsStep = ((BtcDocumentWizardActivity) getActivity()).getStep(getString(R.string.btc_step2));

                        weightsStep.getData().putString("allTrainCarsWeightName", String.valueOf(btcMass.AllTrainCarsWeightX));
                        weightsStep.getData().putString("allTrainCarsWeightId", String.valueOf(btcMass.AllTrainCarsWeightX));

                        weightsStep.getData().putString("allTrainWeightName", String.valueOf(btcMass.AllTrainsWeightX));
                        weightsStep.getData().putString("allTrainWeightId", String.valueOf(btcMass.AllTrainsWeightX));

                        weightsStep.getData().putString("requiredBrakeWeightName", "");
                        weightsStep.getData().putString("requiredBrakeWeightId", "");

                        weightsStep.getData().putString("realBrakeWeightName", String.valueOf(btcMass.AllRealBrakeWeightX));
                        weightsStep.getData().putString("realBrakeWeightId", String.valueOf(btcMass.AllRealBrakeWeightX));

                        weightsStep.getData().putString("realBrakeWeightPercentName", String.valueOf(btcMass.RealBrakeWeightPercent));
                        weightsStep.getData().putString("realBrakeWeightPercentId", String.valueOf(btcMass.RealBrakeWeightPercent));

                        weightsStep.getData().putString("brakeAirPressureName", "");
                        weightsStep.getData().putString("brakeAirPressureId", "");
                        weightsStep.getData().putString("compressedAirPressureName", "");
                        weightsStep.getData().putString("compressedAirPressureId", "");
                        weightsStep.notifyDataChanged();
                    }

                    // A non-empty R7 id picks the description format that includes the id,
                    // followed by from and to stations. Otherwise the format without the id is
                    // used.
                    if (selectedR7 != null && !selectedR7.isEmpty()) {
                        r7DocumentName = getString(R.string.btc_r7Desc, selectedR7, stationFromId, stationToId);
                    } else {
                        r7DocumentName = getString(R.string.btc_r7Desc_noId, stationFromId, stationToId);
                    }

                    wizardData.getData().putString("r7Id", selectedR7);
                    wizardData.getData().putString("r7Name", String.valueOf(r7DocumentName));
                    wizardData.notifyDataChanged();
                    r7Input.setText(r7DocumentName);

                    // The train number replaces the field only when the R7 has one, so a number
                    // typed by hand survives an R7 without it.
                    if (trainNo != null && !trainNo.isEmpty()) {
                        trainNoInput.setText(trainNo);
                    }

                    // The departure station fills executed place, issued place and station name.
                    // Each gets the shown name in its Name key and the SLK code in its Id key;
                    // when the lookup failed, both hold the code.
                    executedPlaceInput.setText(stationFromId);
                    wizardData.getData().putString("executedPlaceName", stationFromId);
                    wizardData.getData().putString("executedPlaceId", stationFromCode);
                    wizardData.notifyDataChanged();

                    issuedPlaceInput.setText(stationFromId);
                    wizardData.getData().putString("issuedPlaceName", stationFromId);
                    wizardData.getData().putString("issuedPlaceId", stationFromCode);
                    wizardData.notifyDataChanged();

                    stationNameInput.setText(stationFromId);
                    wizardData.getData().putString("stationName", stationFromId);
                    wizardData.getData().putString("stationId", stationFromCode);
                    wizardData.notifyDataChanged();

                    // Objects.equals handles null numbers on either side. Example: locomotives
                    // numbered A and B with default B set the flag to true, so the choice dialog
                    // lists two items and appends nothing.
                    defaultVehicleInList = false;
                    for (R7Locomotive locomotive : tractionVehicles) {
                        if (Objects.equals(locomotive.getNo(), defaultTractionVehicle)) {
                            defaultVehicleInList = true;
                        }
                    }

                    // Index 0 is TrainTractionVehicle. The forced call then resets the origin
                    // value to the default even when that type was already stored.
                    testOriginTypeSpinner.setSelection(0);
                    setBrakeTestOrigin(BrakeTestOrigin.TrainTractionVehicle.getLabel(), true);
                }
                break;
            }
        }
    }

    /**
     * Branches on listId alone and casts the selected item to the dictionary type opened for that
     * id.
     */
    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment dialogFragment, int listId, boolean canceled) {
        switch (listId) {
            case 6: {
                Station station = (Station) dialogFragment.getSelectedItem();
                String stationCode = station.getSlkCode();
                String stationName = station.getName();

                stationNameInput.setText(stationName);
                wizardData.getData().putString("stationName", stationName);
                wizardData.getData().putString("stationId", stationCode);
                wizardData.notifyDataChanged();
                break;
            }

            case 1: {
                Station station = (Station) dialogFragment.getSelectedItem();
                String stationCode = station.getSlkCode();
                String stationName = station.getName();

                issuedPlaceInput.setText(stationName);
                wizardData.getData().putString("issuedPlaceName", stationName);
                wizardData.getData().putString("issuedPlaceId", stationCode);
                wizardData.notifyDataChanged();
                break;
            }

            // Stores the chosen worker's full name and id as this page's creator.
            case 4: {
                Worker worker = (Worker) dialogFragment.getSelectedItem();
                String workerCode = worker.getId();
                String workerName = worker.getFullName();

                createdByInput.setText(workerName);
                wizardData.getData().putString("createdByName", workerName);
                wizardData.getData().putString("createdById", workerCode);
                break;
            }

            // Writes only the field text; this method sets no Bundle key for the locomotive.
            case 5: {
                Locomotive locomotive = (Locomotive) dialogFragment.getSelectedItem();
                String locomotiveNo = locomotive.getNo();
                testOriginInput.setText(locomotiveNo);
                break;
            }

            case 2: {
                Station station = (Station) dialogFragment.getSelectedItem();
                String stationCode = station.getSlkCode();
                String stationName = station.getName();

                executedPlaceInput.setText(stationName);
                wizardData.getData().putString("executedPlaceName", stationName);
                wizardData.getData().putString("executedPlaceId", stationCode);
                wizardData.notifyDataChanged();
                break;
            }
        }
    }

    /**
     * Nothing extra is saved here: the page's values live in the wizard step's Bundle, which the
     * activity keeps.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
