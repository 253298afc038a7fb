/*
 * Implements the first page of a wizard that collects a train's header data: planner tasks, train
 * schedule, conductor, from and to stations, train date, train number and the traction vehicle.
 * All values live as strings in the data bundle of a WizardStore step that the host activity
 * supplies through PageFragmentCallbacks, so onAttach must run before onCreate fetches that step.
 * onViewCreated wires the buttons and fields, restores the stored values and may seed a default
 * locomotive. Each pick then comes back through onActivityResult or onItemSelected, which update
 * the view and the store together and call notifyDataChanged. The chosen vehicle is kept as a
 * one-element JSON list under locomotiveId, and updateLocomotiveStations copies station changes
 * into that element.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.datetime.DatePickerField;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.dto.info.TrainSchedule;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.settings.DefaultLocomotiveHolder;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.activities.PlanerTaskActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7LocomotiveDocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.TractionVehicleActivity;
import pl.melrito.railsmobile.mrailsdocpe.adapters.StationAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.WorkerAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.dto.SlkStation;
import pl.melrito.railsmobile.mrailsdocpe.model.WizardStore;
import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;

/**
 * Acts as the listener for its own dictionary dialogs, so onItemSelected receives the station,
 * worker and vehicle picks made on this page.
 */
public class LocomotiveStep1Fragment extends Fragment implements ItemSelectionListener {
    /**
     * Key of this page within the wizard, read from the "key1" argument in onCreate and used for
     * every getStep call.
     */
    private String stepKey;
    private FloatingActionButton findTrainScheduleButton;
    private FloatingActionButton findFromStationButton;
    private FloatingActionButton findToStationButton;
    private FloatingActionButton findPlanerTaskButton;
    private FloatingActionButton findConductorButton;
    private FloatingActionButton findTractionVehicleButton;
    private FloatingActionButton editVehicleButton;
    /**
     * Set in onAttach and cleared in onDetach; the train number watcher and the date callback
     * reach the store through it, so they depend on the fragment being attached.
     */
    private PageFragmentCallbacks callbacks;

    /**
     * The step object for stepKey, fetched once in onCreate; its getData() bundle is the page's
     * only persistent state, and most writes to it are followed by notifyDataChanged.
     */
    WizardStore wizardStore;
    /// controll fields
    private EditText planerTaskInput;
    private EditText trainScheduleInput;
    private EditText conductorInput;
    private EditText fromStationInput;
    private EditText toStationInput;
    private EditText tractionVehicleInput;
    private EditText trainDateInput;
    EditText trainNoInput;

    /**
     * Passes the step key as the "key1" argument, which onCreate reads back; fragment arguments
     * are kept by the framework when the fragment is re-created.
     */
    public static LocomotiveStep1Fragment newInstance(String step) {
        Bundle bundle = new Bundle();
        bundle.putString("key1", step);

        LocomotiveStep1Fragment fragment = new LocomotiveStep1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Relies on newInstance having set the arguments; without them args is null here.
        stepKey = args.getString("key1");
        // callbacks was assigned in onAttach, which the framework runs before onCreate, so the
        // step can be fetched here.
        wizardStore = (WizardStore) callbacks.getStep(stepKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_r7_locomotive_document_step1, container, false);
    }

    /**
     * Needs wizardStore from onCreate; the watchers are attached before the stored values are
     * written into the fields, so restoring the fields also writes to the store.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.hideKeyboard(this.getActivity(), this.getView());
        ((TextView) view.findViewById(android.R.id.title)).setText(wizardStore.getTitle());
        // Each lookup button and its matching field open the same picker, so tapping either one
        // starts the same flow.
        findPlanerTaskButton = (FloatingActionButton) view.findViewById(R.id.btn_find_planer_task);
        findPlanerTaskButton.setOnClickListener(v -> openPlanerTasks());

        findTrainScheduleButton = (FloatingActionButton) view.findViewById(R.id.btn_find_train_schedule);
        findTrainScheduleButton.setOnClickListener(v -> openTrainSchedule());

        findConductorButton = (FloatingActionButton) view.findViewById(R.id.btn_find_conductor);
        findConductorButton.setOnClickListener(v -> showAuditorPicker());

        findFromStationButton = (FloatingActionButton) view.findViewById(R.id.btn_find_from_station);
        findFromStationButton.setOnClickListener(v -> showFromStationPicker());

        findToStationButton = (FloatingActionButton) view.findViewById(R.id.btn_find_to_station);
        findToStationButton.setOnClickListener(v -> showToStationPicker());

        findTractionVehicleButton = (FloatingActionButton) view.findViewById(R.id.btn_find_tractionVehicle);
        findTractionVehicleButton.setOnClickListener(v -> openSavedTractionVehicle());

        editVehicleButton = (FloatingActionButton) view.findViewById(R.id.btn_edit_tractionVehicle);
        editVehicleButton.setOnClickListener(v -> openTractionVehicleEditor());

        planerTaskInput = (EditText) view.findViewById(R.id.input_find_planer_task);
        planerTaskInput.setOnClickListener(v -> openPlanerTasks());

        trainScheduleInput = (EditText) view.findViewById(R.id.input_find_train_schedule);
        trainScheduleInput.setOnClickListener(v -> openTrainSchedule());

        conductorInput = (EditText) view.findViewById(R.id.input_conductor);
        conductorInput.setOnClickListener(v -> showAuditorPicker());

        tractionVehicleInput = (EditText) view.findViewById(R.id.input_tractionVehicle);
        tractionVehicleInput.setOnClickListener(v -> openSavedTractionVehicle());

        fromStationInput = (EditText) view.findViewById(R.id.input_find_from_station);
        fromStationInput.setOnClickListener(v -> showFromStationPicker());

        toStationInput = (EditText) view.findViewById(R.id.input_find_to_station);
        toStationInput.setOnClickListener(v -> showToStationPicker());

        trainDateInput = (EditText) view.findViewById(R.id.input_train_date);
        // DatePickerField serves both as the text watcher and as the click handler that opens the
        // picker; its callback copies the field text into both trainDateId and trainDateName, or
        // empty strings when the field is cleared.
        DatePickerField trainDatePicker = new DatePickerField(this.getActivity(), trainDateInput, true, val -> {
            if (trainDateInput.getText().toString().isEmpty()) {
                callbacks.getStep(stepKey).getData().putString("trainDateId", "");
                callbacks.getStep(stepKey).getData().putString("trainDateName", "");
            } else {
                callbacks.getStep(stepKey).getData().putString("trainDateId", trainDateInput.getText().toString());
                callbacks.getStep(stepKey).getData().putString("trainDateName", trainDateInput.getText().toString());
            }
        });
        // The watcher is attached before the default text is set. The current date, set while the
        // store holds no saved date, is therefore also stored in the wizard data.
        trainDateInput.addTextChangedListener(trainDatePicker);
        if (TextUtils.isEmpty(wizardStore.getData().getString("trainDateName")))
            trainDateInput.setText(DateFormats2.dateTimeMinuteFormat.format(Calendar.getInstance().getTime()));
        trainDateInput.setOnClickListener(trainDatePicker);

        trainNoInput = (EditText) view.findViewById(R.id.input_train_no);
        // Only afterTextChanged does any work; the two other callbacks exist because TextWatcher
        // requires them.
        trainNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the train number is written to the store at once, in both the Id
                // and Name keys. The step is notified only when some later action notifies it.
                callbacks.getStep(stepKey).getData().putString("trainNoId", s.toString());
                callbacks.getStep(stepKey).getData().putString("trainNoName", s.toString());
            }
        });

        // The schedule is stored as JSON; Gson returns null for a null string, and the field then
        // shows an empty string.
        String trainScheduleJson = wizardStore.getData().getString("trainSchedule");
        TrainSchedule trainSchedule = GsonProvider.getDefaultGson().fromJson(trainScheduleJson, TrainSchedule.class);

        String planerTaskValue = wizardStore.getData().getString("planerTaskName");
        String conductorValue = wizardStore.getData().getString("trainConductorName");
        String locomotiveValue = wizardStore.getData().getString("locomotiveNoName");
        String trainDateValue = wizardStore.getData().getString("trainDateName");
        String fromStationValue = wizardStore.getData().getString("fromStationName");
        String toStationValue = wizardStore.getData().getString("toStationName");
        String trainNoValue = wizardStore.getData().getString("trainNoName");

        planerTaskInput.setText(planerTaskValue);
        trainScheduleInput.setText(trainSchedule != null ? trainSchedule.getTrainScheduleNo() : "");
        conductorInput.setText(conductorValue);
        tractionVehicleInput.setText(locomotiveValue);
        // This sets the stored value, or the default the watcher stored above when nothing was saved.
        trainDateInput.setText(trainDateValue);
        fromStationInput.setText(fromStationValue);
        toStationInput.setText(toStationValue);
        // These setText calls fire the watchers added above, so restoring the train number also
        // writes the stored trainNoName value into trainNoId.
        trainNoInput.setText(trainNoValue);

        // The MODE extra of the launching activity decides the editing state: only Preview locks
        // the fields and hides every lookup button, and a missing extra leaves the page editable.
        EditMode editMode = (EditMode) this.getActivity().getIntent().getSerializableExtra("MODE");
        if (editMode != null && editMode == EditMode.Preview) {
            ViewUtils.makeReadOnly(planerTaskInput);
            ViewUtils.makeReadOnly(trainScheduleInput);
            ViewUtils.makeReadOnly(conductorInput);
            ViewUtils.makeReadOnly(tractionVehicleInput);
            ViewUtils.makeReadOnly(trainDateInput);
            ViewUtils.makeReadOnly(fromStationInput);
            ViewUtils.makeReadOnly(toStationInput);
            ViewUtils.makeReadOnly(trainNoInput);

            findPlanerTaskButton.setVisibility(View.INVISIBLE);
            findTrainScheduleButton.setVisibility(View.INVISIBLE);
            findConductorButton.setVisibility(View.INVISIBLE);
            findFromStationButton.setVisibility(View.INVISIBLE);
            findToStationButton.setVisibility(View.INVISIBLE);
            findTractionVehicleButton.setVisibility(View.INVISIBLE);
            editVehicleButton.setVisibility(View.INVISIBLE);
        }

        ///fill locomotive
        ArrayList<R7Locomotive> regularVehicles = new ArrayList<>();

        // The default locomotive step runs in every mode, Preview included; the current user
        // becomes the driver and the ordinal number is 1.
        R7Locomotive locomotive = new R7Locomotive();
        // With no default configured, or no dictionary match for it, defaultLoc is null and
        // createFromLocomotive is never called.
        Locomotive defaultLoc = DefaultLocomotiveHolder.hasDefaultLocomotive() ? DictionaryRepository.findLocomotiveById(DefaultLocomotiveHolder.getDefaultLocomotive()) : null;
        if (defaultLoc != null) {
            locomotive.createFromLocomotive(defaultLoc);
            locomotive.setLocDriverId(UserContext.getCurrentUser().getLogin());
            locomotive.setLocDriverName(UserContext.getCurrentUser().getFullName());
            locomotive.setOrdinalNo(1);
        }

        // A locomotive is stored only if getNo() is non-empty, so an R7Locomotive that was never
        // filled from a dictionary entry is not stored, and only while no vehicle is stored yet.
        if (locomotive != null && !TextUtils.isEmpty(locomotive.getNo()) && TextUtils.isEmpty(wizardStore.getData().getString("locomotiveId"))) {
            regularVehicles.add(locomotive);
            wizardStore.getData().putString("locomotiveNoName", locomotive.getNo());
            // Despite its name, locomotiveId holds a JSON array, here with one element;
            // openSavedTractionVehicle and updateLocomotiveStations read it back as a list.
            wizardStore.getData().putString("locomotiveId", GsonProvider.getDefaultGson().toJson(regularVehicles));
            wizardStore.notifyDataChanged();

            tractionVehicleInput.setText(locomotive.getNo());
        }
    }

    /**
     * The numbers 2 and 3 go to setPrimaryIndex and are the same numbers as the from and to cases
     * in onItemSelected.
     */
    final void showFromStationPicker() {
        showStationPicker(2);
    }

    final void showToStationPicker() {
        showStationPicker(3);
    }

    final void showAuditorPicker() {
        showPersonPicker(UserRole.Auditor);
    }

    /**
     * Opens a single-select worker dialog built on an adapter for the given role; 660 is the case
     * in onItemSelected that stores the chosen worker as the conductor.
     */
    private void showPersonPicker(UserRole userRole) {
        ChooseDictionaryDialogFragment<Worker> tv = new ChooseDictionaryDialogFragment<Worker>();
        tv.setAdapter(new WorkerAdapter(getActivity(), userRole));
        tv.setMultiSelect(false);
        tv.setPrimaryIndex(660);
        tv.setDictionaryListener(this);

        tv.show(getActivity().getSupportFragmentManager(), getString(R.string.title_trainee));
    }

    private void showStationPicker(int type) {
        showStationList(type);
    }

    /**
     * The same single-select dialog pattern over stations; type is the number that onItemSelected
     * switches on to tell the from case from the to case.
     */
    private void showStationList(int type) {
        ChooseDictionaryDialogFragment<Station> dictionaryFragment = new ChooseDictionaryDialogFragment<Station>();
        dictionaryFragment.setAdapter(new StationAdapter(getActivity()));
        dictionaryFragment.setMultiSelect(false);
        dictionaryFragment.setPrimaryIndex(type);
        dictionaryFragment.setDictionaryListener(this);

        dictionaryFragment.show(getActivity().getSupportFragmentManager(), getString(R.string.title_stations));
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // The host must provide the wizard steps; failing here keeps onCreate from dereferencing a
        // null callbacks.
        if (!(activity instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }

        callbacks = (PageFragmentCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity.
        callbacks = null;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Opens the vehicle editor for a new vehicle, seeded with the planner task and the stations of
     * the step named by r7_step1; the result returns under request code 0, which onActivityResult
     * handles like code 5.
     */
    final void openTractionVehicleEditor() {
        try {
            Intent intent = new Intent(this.getActivity(), TractionVehicleActivity.class);
            // The host is cast to R7LocomotiveDocumentWizardActivity; under any other host the
            // ClassCastException lands in the catch below, which only shows a toast.
            intent.putExtra("PLANER_TASK", ((R7LocomotiveDocumentWizardActivity) this.getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("planerTaskName"));
            String fromStationId = ((R7LocomotiveDocumentWizardActivity) this.getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("fromStationId");
            String fromStationName = ((R7LocomotiveDocumentWizardActivity) this.getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("fromStationName");
            String toStationId = ((R7LocomotiveDocumentWizardActivity) this.getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("toStationId");
            String toStationName = ((R7LocomotiveDocumentWizardActivity) this.getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("toStationName");
            intent.putExtra("fromStationId", fromStationId);
            intent.putExtra("fromStationName", fromStationName);
            intent.putExtra("toStationId", toStationId);
            intent.putExtra("toStationName", toStationName);
            this.startActivityForResult(intent, 0);
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Reopens the first stored vehicle in the editor, with the result returning under code 5; with
     * no vehicle stored or an empty list, nothing happens.
     */
    final void openSavedTractionVehicle() {
        try {
            String jvalue = wizardStore.getData().getString("locomotiveId");
            if (jvalue != null && !jvalue.isEmpty()) {
                Type listType = new TypeToken<ArrayList<R7Locomotive>>() {
                }.getType();
                ArrayList<R7Locomotive> trains = GsonProvider.getDefaultGson().fromJson(jvalue, listType);
                if (trains != null && trains.size() > 0) {
                    R7Locomotive item = trains.get(0);
                    Intent intent = new Intent(AppContext.getAppContext(), TractionVehicleActivity.class);
                    intent.putExtra("TRACTION_VEHICLE", GsonProvider.getDefaultGson().toJson(item));
                    this.startActivityForResult(intent, 5);
                }
            }
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The planner task list returns its pick under request code 1.
     */
    final void openPlanerTasks() {
        try {
            Intent intent = new Intent(this.getActivity(), PlanerTaskActivity.class);
            this.startActivityForResult(intent, 1);
        } catch (Exception e) {
            Toast.makeText(this.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Launches the schedule screen of a separate app package by explicit component, with the
     * result returning under code 4; if that activity cannot be started, the exception ends as a
     * toast.
     */
    final void openTrainSchedule() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("pl.melrito.railsmobile.mrailsrut", "pl.melrito.railsmobile.mrailsrut.activities.TrainScheduleActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            String date = trainDateInput.getText().toString();
            String trainNo = trainNoInput.getText().toString();

            // The field text is parsed as yyyy-MM-dd HH:mm; a parse failure throws into the catch
            // and the schedule screen is not opened. After reformatting, only the first ten
            // characters go into DATE.
            if (!date.equals("")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date result = sdf.parse(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(result);
                intent.putExtra("DATE", DateFormats2.dateTimeMinuteFormat.format(cal.getTime()).substring(0, 10));
            }
            // Empty filters are left out of the intent instead of being sent as empty strings.
            if (!trainNo.equals("")) {
                intent.putExtra("TRAIN_NO", trainNo);
            }
            // The schedule screen always opens in Edit mode, whatever this page's own MODE is.
            intent.putExtra("MODE", EditMode.Edit);

            this.startActivityForResult(intent, 4);
        } catch (Exception e) {
            Toast.makeText(this.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the request codes set by the launchers: 0 and 5 from the vehicle editor, 1
     * from the planner list and 4 from the schedule screen. A result other than RESULT_OK leaves
     * the view and the store unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A new vehicle replaces whatever was stored: the list is rebuilt with this single
            // element at ordinal 1.
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    String json = data.getStringExtra("TRACTION_VEHICLE");
                    Type listType = new TypeToken<R7Locomotive>() {
                    }.getType();
                    R7Locomotive tractionVehicle = null;
                    ArrayList<R7Locomotive> regularVehicles = new ArrayList<>();

                    // An empty or missing extra leaves tractionVehicle null, and then nothing
                    // changes.
                    if (!TextUtils.isEmpty(json))
                        tractionVehicle = GsonProvider.getDefaultGson().fromJson(json, listType);

                    if (tractionVehicle != null) {
                        tractionVehicle.setOrdinalNo(1);
                        regularVehicles.add(tractionVehicle);
                        tractionVehicleInput.setText(tractionVehicle.getNo());

                        wizardStore.getData().putString("locomotiveId", GsonProvider.getDefaultGson().toJson(regularVehicles));
                        wizardStore.getData().putString("locomotiveNoName", tractionVehicle.getNo());
                        wizardStore.notifyDataChanged();
                    }
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK)  //if data received
                {
                    // PLANER_TASK_ID is kept only as the latest planerTaskName, while the full
                    // task JSON builds up in planerTasks.
                    String id = data.getStringExtra("PLANER_TASK_ID");
                    String jsonTask = data.getStringExtra("PLANER_TASK");
                    PlanerTask planerTask = GsonProvider.getDefaultGson().fromJson(jsonTask, PlanerTask.class);

                    String planerNo = "";
                    if (planerTaskInput.getText() != null)
                        planerNo = planerTaskInput.getText().toString();
                    // The task numbers accumulate as comma-separated text. If the new number is
                    // already one of them, the method returns before anything is stored or notified.
                    if (Arrays.asList(planerNo.split(", ")).contains(planerTask.getTaskNumber().toString()))
                        return;

                    // Example: field text "12" and new task number 15 give "12, 15"; an empty
                    // field gives just "15".
                    if (!planerNo.isEmpty()) planerNo += ", ";
                    planerNo += planerTask.getTaskNumber();
                    planerTaskInput.setText(planerNo);
                    // setText on trainNoInput also runs its watcher, which writes the train number
                    // keys before the explicit puts below.
                    trainNoInput.setText(planerTask.getTrainNumber());

                    // planerTaskName and planerTask are overwritten with the newest pick, even
                    // though the field lists every picked number.
                    wizardStore.getData().putString("planerTaskName", id);
                    wizardStore.getData().putString("planerTask", jsonTask);
                    ArrayList<PlanerTask> planers = new ArrayList<>();
                    // The stored planerTasks JSON is read as an array and the new task is
                    // appended, so the key grows by one entry for each new task number.
                    String pts = wizardStore.getData().getString("planerTasks");
                    if (pts != null && !pts.isEmpty()) {
                        Type listType = new TypeToken<PlanerTask[]>() {
                        }.getType();
                        PlanerTask[] list = GsonProvider.getDefaultGson().fromJson(pts, listType);
                        if (list != null)
                            planers.addAll(Arrays.asList(list));
                    }
                    planers.add(planerTask);
                    pts = GsonProvider.getDefaultGson().toJson(planers);
                    wizardStore.getData().putString("planerTasks", pts);

                    wizardStore.getData().putString("trainNoId", planerTask.getTrainNumber());
                    wizardStore.getData().putString("trainNoName", planerTask.getTrainNumber());

                    // fillLocomotiveFromPlanerTask reads the stations already in the store, so
                    // stations picked earlier flow into the new vehicle.
                    loadConductor(planerTask);
                    fillLocomotiveFromPlanerTask(planerTask);
                    wizardStore.notifyDataChanged();
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK)  //if data received
                {
                    String id = data.getStringExtra("TRAIN_SCHEDULE_ID");
                    String jsonTrainSchedule = data.getStringExtra("TRAIN_SCHEDULE");
                    String trainDate = data.getStringExtra("TRAIN_SCHEDULE_DATE");

                    TrainSchedule trainSchedule = GsonProvider.getDefaultGson().fromJson(jsonTrainSchedule, TrainSchedule.class);

                    trainScheduleInput.setText(trainSchedule.getTrainScheduleNo());
                    fromStationInput.setText(trainSchedule.getStationFromName());
                    toStationInput.setText(trainSchedule.getStationToName());

                    // The schedule date is turned back into text through its toString() form,
                    // parsed with English day and month names and reformatted for the field; any
                    // failure, a null date included, skips only the date, and the rest of the case
                    // continues.
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
                    try {
                        cal.setTime(sdf.parse(trainSchedule.getDate().toString()));
                        trainDateInput.setText(DateFormats2.dateTimeMinuteFormat.format(cal.getTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The train number is taken from the schedule only when no schedule was stored
                    // before; later schedule picks keep the train number as it is, whether typed
                    // or taken from a planner task.
                    boolean trainChoosen = false;
                    if (TextUtils.isEmpty(wizardStore.getData().getString("trainSchedule"))) {
                        trainNoInput.setText(trainSchedule.getTrainNo());
                        trainChoosen = true;
                    }

                    // trainScheduleName keeps the schedule number and trainSchedule its full JSON,
                    // which onViewCreated reads back to refill the field.
                    wizardStore.getData().putString("trainScheduleName", trainSchedule.getTrainScheduleNo());
                    wizardStore.getData().putString("trainSchedule", GsonProvider.getDefaultGson().toJson(trainSchedule));
                    wizardStore.getData().putString("fromStationName", trainSchedule.getStationFromName());
                    wizardStore.getData().putString("fromStationId", trainSchedule.getStationFromId());
                    wizardStore.getData().putString("toStationName", trainSchedule.getStationToName());
                    wizardStore.getData().putString("toStationId", trainSchedule.getStationToId());

                    if (trainChoosen == true) {
                        wizardStore.getData().putString("trainNoId", trainSchedule.getTrainNo());
                        wizardStore.getData().putString("trainNoName", trainSchedule.getTrainNo());
                    }

                    // Code 4 makes updateLocomotiveStations overwrite both ends of the stored
                    // vehicle with the schedule's stations.
                    updateLocomotiveStations(4, trainSchedule.getStationFromId(), trainSchedule.getStationFromName(),
                            trainSchedule.getStationToId(), trainSchedule.getStationToName());
                    wizardStore.notifyDataChanged();
                }
                break;
            // Handles a vehicle reopened through openSavedTractionVehicle in the same way as code
            // 0: the edited copy, at ordinal 1, replaces the stored list.
            case 5:
                if (resultCode != Activity.RESULT_OK)
                    break;
                String json = data.getStringExtra("TRACTION_VEHICLE");
                Type listType = new TypeToken<R7Locomotive>() {
                }.getType();
                R7Locomotive tractionVehicle = null;
                ArrayList<R7Locomotive> regularVehicles = new ArrayList<>();

                if (!TextUtils.isEmpty(json))
                    tractionVehicle = GsonProvider.getDefaultGson().fromJson(json, listType);

                if (tractionVehicle != null) {
                    tractionVehicle.setOrdinalNo(1);
                    regularVehicles.add(tractionVehicle);
                    tractionVehicleInput.setText(tractionVehicle.getNo());

                    wizardStore.getData().putString("locomotiveId", GsonProvider.getDefaultGson().toJson(regularVehicles));
                    wizardStore.getData().putString("locomotiveNoName", tractionVehicle.getNo());
                    wizardStore.notifyDataChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles picks from the dictionary dialogs: 2 and 3 for stations and 660 for the conductor,
     * as given to setPrimaryIndex above, while 661 takes an R7Locomotive selection.
     */
    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment dialogFragment, int type, boolean onlyClick) {
        switch (type) {
            case 2:
            {
                String id;
                String name;
                // Any item that is not a Station is cast to SlkStation; in both cases the SLK code
                // becomes the id and the name becomes the text.
                if (dialogFragment.getSelectedItem() instanceof Station) {
                    Station station = (Station) dialogFragment.getSelectedItem();
                    id = station.getSlkCode();
                    name = station.getName();
                } else {
                    SlkStation station = (SlkStation) dialogFragment.getSelectedItem();
                    id = station.getSlkCode();
                    name = station.getName();
                }

                fromStationInput.setText(name);

                wizardStore.getData().putString("fromStationName", name);
                wizardStore.getData().putString("fromStationId", id);

                // Only the from end of a stored vehicle changes; the null to values are not
                // applied because changedId is 2.
                updateLocomotiveStations(2, id, name, null, null);
                wizardStore.notifyDataChanged();
                break;
            }
            case 3:
            {
                String id;
                String name;
                if (dialogFragment.getSelectedItem() instanceof Station) {
                    Station station = (Station) dialogFragment.getSelectedItem();
                    id = station.getSlkCode();
                    name = station.getName();
                } else {
                    SlkStation station = (SlkStation) dialogFragment.getSelectedItem();
                    id = station.getSlkCode();
                    name = station.getName();
                }

                toStationInput.setText(name);

                wizardStore.getData().putString("toStationName", name);
                wizardStore.getData().putString("toStationId", id);
                // Only the to end of a stored vehicle changes, because changedId is 3.
                updateLocomotiveStations(3, null, null, id, name);
                wizardStore.notifyDataChanged();
                break;
            }
            case 660: {
                Worker worker = (Worker) dialogFragment.getSelectedItem();
                if (worker != null) {
                    ThineWorker thineworker = worker.toThineWorker();
                    String id = thineworker.getId();
                    // Shown and stored as last name then first name; trainConductorId holds the
                    // whole ThineWorker as JSON, not only its id.
                    String name = thineworker.getLastName() + " " + thineworker.getFirstName();
                    conductorInput.setText(name);
                    wizardStore.getData().putString("trainConductorName", name);
                    wizardStore.getData().putString("trainConductorId", GsonProvider.getDefaultGson().toJson(thineworker));
                    wizardStore.notifyDataChanged();
                }
                break;
            }
            case 661: {
                // The chosen vehicle becomes the only element of the stored list; unlike the
                // editor results, its ordinal number is left as selected.
                R7Locomotive r7Locomotive = (R7Locomotive) dialogFragment.getSelectedItem();

                if (r7Locomotive != null) {
                    ArrayList<R7Locomotive> regularVehicles = new ArrayList<>();
                    regularVehicles.add(r7Locomotive);
                    tractionVehicleInput.setText(r7Locomotive.getNo());
                    wizardStore.getData().putString("locomotiveNoName", r7Locomotive.getNo());
                    wizardStore.getData().putString("locomotiveId", GsonProvider.getDefaultGson().toJson(regularVehicles));
                    wizardStore.notifyDataChanged();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Builds the vehicle from the planner task's first locomotive id, or from the default
     * locomotive when the task lists none, with the current user as driver and the stations copied
     * from the store. Unlike onViewCreated, it replaces any vehicle already stored.
     */
    private void fillLocomotiveFromPlanerTask(PlanerTask item) {
        String fromStationId = wizardStore.getData().getString("fromStationId");
        String fromStationName = wizardStore.getData().getString("fromStationName");
        String toStationId = wizardStore.getData().getString("toStationId");
        String toStationName = wizardStore.getData().getString("toStationName");

        ///fill locomotive
        ArrayList<R7Locomotive> regularVehicles = new ArrayList<>();

        R7Locomotive locomotive = new R7Locomotive();
        if (item.getLocomotives() != null && item.getLocomotives().size() > 0) {
            if (item != null && item.getLocomotives() != null && item.getLocomotives().size() > 0) {
                // If this id has no dictionary match, createFromLocomotive is skipped and the
                // default locomotive is not tried; the number check below then decides whether
                // anything is stored.
                Locomotive loc = DictionaryRepository.findLocomotiveById(item.getLocomotives().get(0));
                if (loc != null) {
                    locomotive.createFromLocomotive(loc);
                }
                locomotive.setLocDriverId(UserContext.getCurrentUser().getLogin());
                locomotive.setLocDriverName(UserContext.getCurrentUser().getFullName());
                locomotive.setFromStationId(fromStationId);
                locomotive.setFromStationName(fromStationName);
                locomotive.setToStationId(toStationId);
                locomotive.setToStationName(toStationName);
                locomotive.setOrdinalNo(1);
            }
        } else if (DefaultLocomotiveHolder.hasDefaultLocomotive() == true) {
            Locomotive defaultLoc = DictionaryRepository.findLocomotiveById(DefaultLocomotiveHolder.getDefaultLocomotive());
            if (defaultLoc != null) {
                locomotive.createFromLocomotive(defaultLoc);
                locomotive.setLocDriverId(UserContext.getCurrentUser().getLogin());
                locomotive.setLocDriverName(UserContext.getCurrentUser().getFullName());
                locomotive.setFromStationId(fromStationId);
                locomotive.setFromStationName(fromStationName);
                locomotive.setToStationId(toStationId);
                locomotive.setToStationName(toStationName);
                locomotive.setOrdinalNo(1);
            }
        }

        // Storing here rewrites locomotiveNoName and the field and sends its own notify before the
        // caller's notify.
        if (locomotive != null && !TextUtils.isEmpty(locomotive.getNo())) {
            regularVehicles.add(locomotive);
            wizardStore.getData().putString("locomotiveNoName", locomotive.getNo());
            wizardStore.getData().putString("locomotiveId", GsonProvider.getDefaultGson().toJson(regularVehicles));
            wizardStore.notifyDataChanged();
            tractionVehicleInput.setText(locomotive.getNo());
        }
    }

    /**
     * changedId decides what is copied into the first stored vehicle: 2 sets only the from
     * station, 3 only the to station and 4 both. For example, a to-station pick passes 3 with null
     * from values, which are never applied. With no stored vehicle, nothing happens.
     */
    private void updateLocomotiveStations(int changedId, String id1, String name1, String id2, String name2) {
        String jvalue = wizardStore.getData().getString("locomotiveId");
        if (jvalue != null && !jvalue.isEmpty()) {
            Type listType = new TypeToken<ArrayList<R7Locomotive>>() {
            }.getType();
            ArrayList<R7Locomotive> trains = GsonProvider.getDefaultGson().fromJson(jvalue, listType);
            if (trains != null && trains.size() > 0) {
                R7Locomotive item = trains.get(0);

                if (changedId == 4 || changedId == 2) {
                    item.setFromStationId(id1);
                    item.setFromStationName(name1);
                }
                if (changedId == 4 || changedId == 3) {
                    item.setToStationId(id2);
                    item.setToStationName(name2);
                }
                // Refreshes the field from the stored vehicle's number, which this method does not
                // change.
                tractionVehicleInput.setText(item.getNo());

                // The edited first element is put back and the whole list is serialized again, so
                // any further elements are kept as they were.
                trains.set(0, item);
                wizardStore.getData().putString("locomotiveId", GsonProvider.getDefaultGson().toJson(trains));
                wizardStore.notifyDataChanged();
            }
        }
    }

    /**
     * Uses only the first conductor id of the task and returns early when that id is empty.
     */
    private void loadConductor(PlanerTask planerTask) {
        if (planerTask.getConductors() != null && planerTask.getConductors().size() > 0) {
            String conductorId = planerTask.getConductors().get(0);
            if (conductorId.isEmpty())
                return;
            Worker conductor = DictionaryRepository.findWorkerById(conductorId);
            ThineWorker thineworker = conductor.toThineWorker();
        }
    }
}
