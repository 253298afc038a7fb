/*
 * Drives the first page of the R7 brake-test wizard. It shows the task type, planner tasks, train
 * schedule, conductor, stations, train date and train number, restores them from the page's data
 * bundle and writes each change back into that bundle. Choices come back through activity results
 * (request 1 for a planner task, 4 for a train schedule) and through dictionary dialog selections
 * (code 2 for the from station, 3 for the to station, 660 for the conductor). A chosen planner
 * task also seeds the locomotive, train car and trainee lists stored by the wizard's step 2, 3 and
 * 4 pages, and a new station choice is copied into the stored locomotives and cars. The host must
 * implement PageFragmentCallbacks and, for those cross-page writes, be an
 * R7DocumentWizardActivity.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.datetime.DatePickerField;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.dto.info.TrainSchedule;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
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
import pl.melrito.railsmobile.mrailsdocpe.activities.R7DocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.adapters.StationAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.WorkerAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.dto.SlkStation;
import pl.melrito.railsmobile.mrailsdocpe.review.TaskReviewStep;
import pl.melrito.railsmobile.mrailsdocpe.types.CrossingType;
import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;

/**
 * Fragment nr1 dokumentu R7.
 */
public class R7DocumentStep1Fragment extends Fragment implements ItemSelectionListener {

    /**
     * Set in onAttach and cleared in onDetach. onCreate uses it to look up this page, so it is
     * only usable while the fragment is attached.
     */
    private PageFragmentCallbacks callbacks;
    /**
     * Key given to newInstance and stored under "key1". It selects this fragment's step among the
     * wizard's pages.
     */
    private String pageKey;
    /**
     * The wizard page whose data bundle holds this step's values under keys such as "trainNoName"
     * or "fromStationId". Every change made here is put into it and followed by notifyDataChanged.
     */
    TaskReviewStep page;

    AutoCompleteTextView taskTypeInput;
    private EditText planerTaskInput;
    private EditText trainScheduleInput;
    private EditText conductorInput;
    private EditText fromStationInput;
    private EditText toStationInput;
    private EditText trainDateInput;
    EditText trainNoInput;

    private FloatingActionButton planerTaskButton;
    private FloatingActionButton trainScheduleButton;
    private FloatingActionButton conductorButton;
    private FloatingActionButton fromStationButton;
    private FloatingActionButton toStationButton;

    /**
     * Empty public constructor, which the framework needs to recreate the fragment. The page key
     * travels in the arguments set by newInstance, not through a constructor parameter.
     */
    public R7DocumentStep1Fragment() {
    }

    /**
     * Starts PlanerTaskActivity under request code 1, whose result onActivityResult turns into an
     * added planner task. If the start fails, the exception message is shown as a toast.
     */
    final void openPlanerTask() {
        try {
            Intent intent = new Intent(getActivity(), PlanerTaskActivity.class);
            startActivityForResult(intent, 1);
        }
        catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Opens a train schedule screen by explicit component name under request code 4. The current
     * train date and number are passed as filters only when their fields are not empty.
     */
    final void openTrainSchedule() {
        try {
            Intent intent = new Intent();
            // The target lives in another application package. If it cannot be started, the
            // exception is caught below and its message is shown as a toast.
            intent.setComponent(new ComponentName("pl.melrito.railsmobile.mrailsrut", "pl.melrito.railsmobile.mrailsrut.activities.TrainScheduleActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            String trainDate = trainDateInput.getText().toString();
            String trainNo = trainNoInput.getText().toString();
            // The date text is parsed, reformatted and cut to its first 10 characters. With text
            // like "yyyy-MM-dd HH:mm", as the comment below requires, that keeps only the day
            // part, so the schedule screen receives a day without the time. Text that does not
            // parse throws ParseException, and the screen is not opened.
            if (!trainDate.equals("")) {
                // This must match the text the date field holds, as produced by dateTimeMinuteFormat.
                SimpleDateFormat template = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = template.parse(trainDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                intent.putExtra("DATE", DateFormats2.dateTimeMinuteFormat.format(calendar.getTime()).substring(0, 10));
            }
            if (!trainNo.equals("")) {
                intent.putExtra("TRAIN_NO", trainNo);
            }
            intent.putExtra("MODE", EditMode.Edit);              //Wczytanie danych dla edycji

            // Request code 4 sends the returned TRAIN_SCHEDULE extras to the schedule branch of
            // onActivityResult.
            startActivityForResult(intent, 4);
        }
        catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Metoda używana do uzyskania inicjalizowanej instancji fragmentu dla danej strony.
     *
     * @param key
     *            klucz danej strony
     * @return Fragment
     */
    public static R7DocumentStep1Fragment newInstance(String key) {

        // The key is stored in the arguments rather than a field because arguments survive when
        // the framework recreates the fragment. onCreate reads it back under the same "key1" name.
        R7DocumentStep1Fragment fragment = new R7DocumentStep1Fragment();
        Bundle args = new Bundle();
        args.putString("key1", key);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires callbacks, which onAttach sets before onCreate runs. The cast assumes the
        // wizard's step for this key is a TaskReviewStep; any other step type throws
        // ClassCastException.
        pageKey = getArguments().getString("key1");
        page = (TaskReviewStep) callbacks.getStep(pageKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_r7_document_step1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.hideKeyboard(getActivity(), getView());
        ((TextView) view.findViewById(android.R.id.title)).setText(this.page.getTitle());

        // Inicjalizacja AutoCompleteTextView do wyboru typu zadania
        taskTypeInput = (AutoCompleteTextView) view.findViewById(R.id.input_choose_task_type);
        // Only these three crossing types are offered in the task type drop-down.
        CrossingType[] taskTypeItems = new CrossingType[] {CrossingType.PKP_PLK, CrossingType.PKP_ENERGETYKA, CrossingType.COMMERCIAL};

        TaskTypeAdapter adapter = new TaskTypeAdapter(this, getActivity(), taskTypeItems);
        taskTypeInput.setAdapter(adapter);
        taskTypeInput.setThreshold(0);
        taskTypeInput.setOnClickListener(new DropDownClickListener(this));
        taskTypeInput.setOnItemClickListener(new TaskTypeItemClickListener(this, adapter));

        // Inicjalizacja przcisków
        planerTaskButton = (FloatingActionButton) view.findViewById(R.id.btn_find_planer_task);
        planerTaskButton.setOnClickListener(new PlanerTaskButtonClickListener(this));
        trainScheduleButton = (FloatingActionButton) view.findViewById(R.id.btn_find_train_schedule);
        trainScheduleButton.setOnClickListener(new TrainScheduleButtonClickListener(this));
        conductorButton = (FloatingActionButton) view.findViewById(R.id.btn_find_conductor);
        conductorButton.setOnClickListener(new ConductorButtonClickListener(this));
        fromStationButton = (FloatingActionButton) view.findViewById(R.id.btn_find_from_station);
        fromStationButton.setOnClickListener(new FromStationButtonClickListener(this));
        toStationButton = (FloatingActionButton) view.findViewById(R.id.btn_find_to_station);
        toStationButton.setOnClickListener(new ToStationButtonClickListener(this));

        // Inicjalizacja pol tekstowych
        planerTaskInput = (EditText) view.findViewById(R.id.input_find_planer_task);
        planerTaskInput.setOnClickListener(new PlanerTaskFieldClickListener(this));
        trainScheduleInput = (EditText) view.findViewById(R.id.input_find_train_schedule);
        trainScheduleInput.setOnClickListener(new TrainScheduleFieldClickListener(this));
        conductorInput = (EditText) view.findViewById(R.id.input_conductor);
        conductorInput.setOnClickListener(new ConductorFieldClickListener(this));
        fromStationInput = (EditText) view.findViewById(R.id.input_find_from_station);
        fromStationInput.setOnClickListener(new FromStationFieldClickListener(this));
        toStationInput = (EditText) view.findViewById(R.id.input_find_to_station);
        toStationInput.setOnClickListener(new ToStationFieldClickListener(this));
        trainDateInput = (EditText) view.findViewById(R.id.input_train_date);
        // One DatePickerField instance is registered both as text watcher and as click listener,
        // so typing and picking a date go through the same object.
        DatePickerField trainDatePicker = new DatePickerField(getActivity(), trainDateInput, true,
                new TrainDateSelectedListener(this));
        // Registered before the stored date is restored below, so that restore also passes through
        // the picker's watcher.
        trainDateInput.addTextChangedListener(trainDatePicker);
        // The current time is the default while the page holds no saved date; a saved one is set further down.
        if (TextUtils.isEmpty(page.getData().getString("trainDateName")))
            trainDateInput.setText(DateFormats2.dateTimeMinuteFormat.format(Calendar.getInstance().getTime()));
        trainDateInput.setOnClickListener(trainDatePicker);

        // Zdarzenie dla wprowadzania numeru pociągu
        trainNoInput = (EditText) view.findViewById(R.id.input_train_no);
        // Registered before the stored train number is restored below, so the restore is also seen
        // by this watcher.
        trainNoInput.addTextChangedListener(new TrainNameTextWatcher(this));

        // Definicja pottrzebnych obiektów
        String trainSchedule = page.getData().getString("trainSchedule");
        // Gson returns null for a null JSON string, which is the case when no schedule has been
        // chosen yet. The schedule field then shows empty text instead of a number.
        TrainSchedule schedule = GsonProvider.getDefaultGson().fromJson(trainSchedule, TrainSchedule.class);
        String taskTypeName = page.getData().getString("taskTypeName");
        String planerTaskName = page.getData().getString("planerTaskName");
        String conductorName = page.getData().getString("trainConductorName");
        String trainDate = page.getData().getString("trainDateName");
        String fromStation = page.getData().getString("fromStationName");
        String toStation = page.getData().getString("toStationName");
        String trainNo = page.getData().getString("trainNoName");
        // This stored flag and the IS_CONTINUED intent extra both lock the task fields further
        // down.
        boolean isContinueRide = page.getData().getBoolean("continueRide");

        // Ustawienie wartości z dokumentu
        taskTypeInput.setText(taskTypeName);
        planerTaskInput.setText(planerTaskName);
        trainScheduleInput.setText(schedule != null ? schedule.getTrainScheduleNo() : "");
        conductorInput.setText(conductorName);
        trainDateInput.setText(trainDate);
        fromStationInput.setText(fromStation);
        toStationInput.setText(toStation);
        trainNoInput.setText(trainNo);

        // Ustawienie trybu otwarcia
        EditMode mode = (EditMode)getActivity().getIntent().getSerializableExtra("MODE");
        // The open mode and the continuation flag come from the host activity's intent, not from
        // the page data. Preview is checked first, so it wins over continuation.
        boolean isContinued = getActivity().getIntent().getBooleanExtra("IS_CONTINUED", false);
        if (mode != null && mode == EditMode.Preview) {
            // In preview every field becomes read-only and every picker button is hidden with
            // INVISIBLE, which keeps the buttons' space in the layout.
            ViewUtils.makeReadOnly(taskTypeInput);
            ViewUtils.makeReadOnly(planerTaskInput);
            ViewUtils.makeReadOnly(trainScheduleInput);
            ViewUtils.makeReadOnly(conductorInput);
            ViewUtils.makeReadOnly(trainDateInput);
            ViewUtils.makeReadOnly(fromStationInput);
            ViewUtils.makeReadOnly(toStationInput);
            ViewUtils.makeReadOnly(trainNoInput);

            planerTaskButton.setVisibility(View.INVISIBLE);
            trainScheduleButton.setVisibility(View.INVISIBLE);
            conductorButton.setVisibility(View.INVISIBLE);
            fromStationButton.setVisibility(View.INVISIBLE);
            toStationButton.setVisibility(View.INVISIBLE);
        }
        else if (isContinued || isContinueRide) {
            // A continued document or ride keeps its task type and planner tasks fixed. The
            // planner button is removed with GONE so its space collapses, while the station,
            // schedule and conductor pickers stay usable.
            ViewUtils.makeReadOnly(taskTypeInput);
            ViewUtils.makeReadOnly(planerTaskInput);

            planerTaskButton.setVisibility(View.GONE);
        }
    }

    /**
     * Code 2 makes onItemSelected treat the chosen station as the from station.
     */
    final void pickFromStation() {
        pickStation(2);
    }

    /**
     * Opens a single-choice worker dialog filtered by role. Primary index 660 matches the code
     * that onItemSelected handles as a conductor choice.
     */
    private void showWorkerDialog(UserRole userRole, String title) {

        ChooseDictionaryDialogFragment<Worker> dialog = new ChooseDictionaryDialogFragment<>();
        dialog.setAdapter(new WorkerAdapter(getActivity(), userRole));
        dialog.setMultiSelect(false);
        dialog.setPrimaryIndex(660);
        dialog.setDictionaryListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), title);
    }

    /**
     * Conductors are picked only from workers with the Auditor role.
     */
    final void pickConductor() {
        showWorkerDialog(UserRole.Auditor, getString(R.string.r7_conductor));
    }

    /**
     * Code 3 makes onItemSelected treat the chosen station as the to station.
     */
    final void pickToStation() {
        pickStation(3);
    }

    private void pickStation(int stationCode) {

        showStationDialog(stationCode);
    }

    /**
     * The station code becomes the dialog's primary index, matching the code onItemSelected
     * switches on to set either the from or the to station.
     */
    private void showStationDialog(int stationCode) {

        ChooseDictionaryDialogFragment<Station> dialog = new ChooseDictionaryDialogFragment<>();
        dialog.setAdapter(new StationAdapter(getActivity()));
        dialog.setMultiSelect(false);
        dialog.setPrimaryIndex(stationCode);
        dialog.setDictionaryListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), getString(R.string.title_stations));
    }

    /**
     * Rejects any host that does not implement PageFragmentCallbacks, so onCreate can rely on
     * callbacks. Other methods also cast the activity to R7DocumentWizardActivity, which this
     * check does not cover.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }

        callbacks = (PageFragmentCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached fragment keeps no reference to its former activity.
        callbacks = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Request 1 adds a chosen planner task and request 4 applies a chosen train schedule. Any
     * other request code, or a result other than RESULT_OK, leaves the page unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    String planerTaskId = data.getStringExtra("PLANER_TASK_ID");
                    String planerTaskDto = data.getStringExtra("PLANER_TASK");
                    PlanerTask planerTask = GsonProvider.getDefaultGson().fromJson(planerTaskDto, PlanerTask.class);

                    // Jeżeli istnieje juz rekord to wychodzimy
                    String currentTaskList = "";
                    if (this.planerTaskInput.getText() != null) {
                        currentTaskList = this.planerTaskInput.getText().toString();
                    }
                    // The task numbers are compared one by one. A match leaves the document unchanged.
                    if (Arrays.asList(currentTaskList.split(", ")).contains(planerTask.getTaskNumber().toString())) {
                        return;
                    }

                    // For example, a field holding "12, 15" and a new task 20 becomes "12, 15,
                    // 20"; task 15 would already have returned above. An empty field becomes just
                    // "20".
                    if (currentTaskList.isEmpty()) {
                        currentTaskList += planerTask.getTaskNumber();
                    }
                    else {
                        currentTaskList += ", " + planerTask.getTaskNumber();
                    }

                    planerTaskInput.setText(currentTaskList);
                    // The train number is overwritten by each newly accepted task.
                    trainNoInput.setText(planerTask.getTrainNumber());
                    // planerTaskName and planerTask keep only the latest task's id and JSON, while
                    // the full history accumulates under planerTasks below.
                    page.getData().putString("planerTaskName", planerTaskId);
                    page.getData().putString("planerTask", planerTaskDto);

                    ArrayList<PlanerTask> planerTaskArrayList = new ArrayList<>();
                    String planerTaskList = page.getData().getString("planerTasks");
                    // An absent or empty stored list starts a new one. Otherwise the saved tasks
                    // are kept, and the new one is appended after them, so the order of choice is
                    // preserved.
                    if (planerTaskList != null && !planerTaskList.isEmpty()) {
                        PlanerTaskListType type = new PlanerTaskListType(this);
                        // Odczytanie zapisanej listy zadań
                        PlanerTask selectedTasks[] = GsonProvider.getDefaultGson().fromJson(planerTaskList, type.getType());
                        if (selectedTasks != null) {
                            planerTaskArrayList.addAll(Arrays.asList(selectedTasks));
                        }
                    }

                    planerTaskArrayList.add(planerTask);
                    String planerTaskArray = GsonProvider.getDefaultGson().toJson(planerTaskArrayList);
                    page.getData().putString("planerTasks", planerTaskArray);
                    page.getData().putString("trainNoId", planerTask.getTrainNumber());
                    page.getData().putString("trainNoName", planerTask.getTrainNumber());

                    // Uzupełnienie listy z zmielnikami
                    fillTrainees(planerTask);

                    // Uzupełnienie listy z lokomotywami
                    fillLocomotivesAndTrainCars(planerTask);
                    // fillLocomotivesAndTrainCars has already notified the step 2 and step 3
                    // pages; this call notifies only this page.
                    this.page.notifyDataChanged();
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    String trainScheduleId = data.getStringExtra("TRAIN_SCHEDULE_ID");
                    String trainSchedule = data.getStringExtra("TRAIN_SCHEDULE");
                    String selectedDate = data.getStringExtra("TRAIN_SCHEDULE_DATE");

                    TrainSchedule schedule = GsonProvider.getDefaultGson().fromJson(trainSchedule, TrainSchedule.class);
                    // The schedule overwrites the schedule number and both station fields,
                    // whatever was chosen before.
                    trainScheduleInput.setText(schedule.getTrainScheduleNo());
                    fromStationInput.setText(schedule.getStationFromName());
                    toStationInput.setText(schedule.getStationToName());
                    Calendar trainDate = Calendar.getInstance();
                    // The schedule date's text form is parsed with this English-locale pattern and
                    // shown in the minute format. If parsing fails, the trace is printed and the
                    // date field keeps its previous value.
                    SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
                    try {
                        trainDate.setTime(formatter.parse(schedule.getDate().toString()));
                        trainDateInput.setText(DateFormats2.dateTimeMinuteFormat.format(trainDate.getTime()));
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Jeżeli nie był wcześniej skolsuwan rozkład, to uzupełniamy nr pociąg
                    boolean loadTrainNo = TextUtils.isEmpty(this.page.getData().getString("trainSchedule"));
                    // loadTrainNo was read before the stored schedule is replaced below, so the
                    // train number comes from a schedule only the first time one is chosen. Later
                    // choices keep the number set by the user or a planner task.
                    if (loadTrainNo) {
                        trainNoInput.setText(schedule.getTrainNo());
                    }
                    // Prztpisanie wartości do zmiennych
                    this.page.getData().putString("trainScheduleName", schedule.getTrainScheduleNo());
                    // The schedule's number and its full JSON are both stored. onViewCreated
                    // rebuilds the schedule field from the JSON, not from trainScheduleName.
                    this.page.getData().putString("trainSchedule", GsonProvider.getDefaultGson().toJson(schedule));
                    this.page.getData().putString("fromStationName", schedule.getStationFromName());
                    this.page.getData().putString("fromStationId", schedule.getStationFromId());
                    this.page.getData().putString("toStationName", schedule.getStationToName());
                    this.page.getData().putString("toStationId", schedule.getStationToId());
                    // Zapisanie nr pociągu, gdy wcześniej nie był wybrany rozkład
                    if (loadTrainNo) {
                        this.page.getData().putString("trainNoId", schedule.getTrainNo());
                        this.page.getData().putString("trainNoName", schedule.getTrainNo());
                    }

                    // Ustawienie stacji w lokomotywach i wagonach
                    updateStations(4, schedule.getStationFromId(), schedule.getStationFromName(),
                            schedule.getStationToId(), schedule.getStationToName());
                    // updateStations with code 4 has just written both the from and the to station
                    // into every stored locomotive and train car.
                    this.page.notifyDataChanged();
                }
                break;
        }
    }

    /**
     * The code is the primary index the dialog was opened with: 2 for the from station, 3 for the
     * to station, 660 for the conductor. Any other code does nothing.
     */
    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment dialog, int code, boolean isMultiSelect) {
        String id = null;
        String name = null;

        switch (code) {
            case 2:
                // The dialog may return a dictionary Station or an SlkStation. Both supply an SLK
                // code used as the id and a name. Any other item type fails the cast in the else
                // branch.
                if (dialog.getSelectedItem() instanceof Station) {
                    Station sItem = (Station) dialog.getSelectedItem();
                    id = sItem.getSlkCode();
                    name = sItem.getName();
                }
                else {
                    SlkStation sItem = (SlkStation) dialog.getSelectedItem();
                    id = sItem.getSlkCode();
                    name = sItem.getName();
                }
                // The name is shown and stored with the SLK code as its id. The updateStations
                // call below uses code 2, which replaces only the from station of stored
                // locomotives and cars, so its null to-station arguments are never written.
                fromStationInput.setText(name);
                page.getData().putString("fromStationName", name);
                page.getData().putString("fromStationId", id);
                // Jeżeli ze stacji to uzupełniamy stacja z
                updateStations(2,
                        id, name,null, null);
                page.notifyDataChanged();
                break;
            case 3:
                if (dialog.getSelectedItem() instanceof Station) {
                    Station sItem = (Station) dialog.getSelectedItem();
                    id = sItem.getSlkCode();
                    name = sItem.getName();
                }
                else {
                    SlkStation sItem = (SlkStation) dialog.getSelectedItem();
                    id = sItem.getSlkCode();
                    name = sItem.getName();
                }
                // Code 3 in the updateStations call below replaces only the to station, so its
                // null from-station arguments are never written.
                toStationInput.setText(name);
                page.getData().putString("toStationName", name);
                page.getData().putString("toStationId", id);
                updateStations(3,
                        null, null, id, name);
                page.notifyDataChanged();
                break;
            case 660:
                // A null selection leaves both the field and the document unchanged.
                Worker wItem = (Worker)dialog.getSelectedItem();
                if (wItem != null) {
                    // Tworzenie obiektu użytkownika
                    ThineWorker tw = wItem.toThineWorker();
                    tw.getId();
                    // The shown and stored name is the last name, one space, then the first name.
                    String twName = tw.getLastName() + " " + tw.getFirstName();
                    // Uzupełnienie kontrolki i documentu
                    conductorInput.setText(twName);
                    this.page.getData().putString("trainConductorName", twName);
                    // trainConductorId holds the whole worker serialised as JSON rather than a
                    // bare id.
                    this.page.getData().putString("trainConductorId", GsonProvider.getDefaultGson().toJson(tw));
                    this.page.notifyDataChanged();
                }
                break;
        }
    }

    /**
     * Merges a planner task's locomotives and train cars into the lists stored by the step 2 and
     * step 3 pages. Stored entries stay first and in their order, numbers already present are
     * skipped, and new entries get this page's current from and to stations. Each list is saved
     * back as JSON together with its size as text.
     */
    private void fillLocomotivesAndTrainCars(PlanerTask planerTask) {

        // Stacja z
        String fromStationId = this.page.getData().getString("fromStationId");
        String fromStationName = this.page.getData().getString("fromStationName");
        // Stacja do
        String toStationId = this.page.getData().getString("toStationId");
        String toStationName = this.page.getData().getString("toStationName");

        ArrayList<R7Locomotive> locomotiveArrayList = new ArrayList<>();
        // Pobieranie listy lokomotyw z dokumentu
        String locomotiveList = ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step2)).getData()
                .getString("locomotivesId");
        // Pobranie listy lokomotyw
        R7Locomotive selectedLocomotives[] = GsonProvider.getDefaultGson().fromJson(locomotiveList, R7Locomotive[].class);
        // Numbers of the locomotives already stored; a planner number found here is not added
        // again. With nothing stored, the pool is a single null slot, which matches no number.
        String existLocomotiveNoPool[] = (selectedLocomotives != null ? new String[selectedLocomotives.length] :
                new String[1]);
        // Pobranie aktualnych lokomotyw
        int index = 0;
        if (selectedLocomotives != null && selectedLocomotives.length > 0) {
            for (R7Locomotive r7e : selectedLocomotives) {
                locomotiveArrayList.add(r7e);
                existLocomotiveNoPool[index] = r7e.getNo();
                ++index;
            }
        }

        // Uzupełnienie aktualnej listy lokomotyw
        if (planerTask.getLocomotives() != null && planerTask.getLocomotives().size() > 0) {
            // Pobranie listy lokomotyw
            HashMap<String, Locomotive> loco = DictionaryRepository.mapLocomotivesByNo(
                    planerTask.getLocomotives().toArray(new String[planerTask.getLocomotives().size()]));
            // All planner numbers are resolved through the dictionary in one call. Ordinals
            // continue after the stored entries: with two stored locomotives, the first new one
            // gets number 3.
            R7Locomotive selectedItem;
            int indexOrder = locomotiveArrayList.size() + 1;
            for (String locomotiveId : planerTask.getLocomotives()) {
                if (!Arrays.asList(existLocomotiveNoPool).contains(locomotiveId)) {
                    Locomotive locomotive = null;
                    if (loco != null) {
                        locomotive = loco.get(locomotiveId);
                    }
                    selectedItem = new R7Locomotive();
                    // Only a dictionary hit fills the new item. Whether it is added then depends
                    // on it having a non-empty number; otherwise a toast names the planner number
                    // instead.
                    if (locomotive != null) {
                        selectedItem.createFromLocomotive(locomotive);       // Utworzenie obiektu
                    }
                    if (selectedItem.getNo() != null && !selectedItem.getNo().isEmpty()) {
                        // The current user becomes the driver of every added locomotive. Stations
                        // come from this page's stored values, and later station changes reach the
                        // list through updateStations.
                        selectedItem.setLocDriverId(UserContext.getCurrentUser().getLogin());      // Maszynista
                        selectedItem.setLocDriverName(UserContext.getCurrentUser().getFullName());
                        selectedItem.setFromStationId(fromStationId);
                        selectedItem.setFromStationName(fromStationName);
                        selectedItem.setToStationId(toStationId);
                        selectedItem.setToStationName(toStationName);
                        selectedItem.setOrdinalNo(indexOrder);
                        locomotiveArrayList.add(selectedItem);
                        // indexOrder advances only for added items, so skipped or unknown numbers
                        // leave no gap in the ordinals.
                        ++indexOrder;
                    }
                    else {
                        ToastUtil.showToastSafely(AppContext.getAppContext().getString(R.string.lack_of_a_locomotive_number)
                                + " " + locomotiveId);
                    }
                }
            }
        }
        else {
            // Uzupełnianie danych o lokomotywach z domyślnej
            if (DefaultLocomotiveHolder.hasDefaultLocomotive()) {
                // Used only when the planner task lists no locomotives. The device's default
                // locomotive, if one is set, is added once unless its number is already stored,
                // with the next free ordinal.
                String defaultLocomotive = DefaultLocomotiveHolder.getDefaultLocomotive();
                Locomotive locomotive = DictionaryRepository.findLocomotiveByNo(defaultLocomotive);

                R7Locomotive selectedItem;
                if (!Arrays.asList(existLocomotiveNoPool).contains(locomotive.getNo())) {
                    selectedItem = new R7Locomotive();
                    selectedItem.createFromLocomotive(locomotive);
                    selectedItem.setLocDriverId(UserContext.getCurrentUser().getLogin());    // Maszynista
                    selectedItem.setLocDriverName(UserContext.getCurrentUser().getFullName());
                    selectedItem.setFromStationId(fromStationId);
                    selectedItem.setFromStationName(fromStationName);
                    selectedItem.setToStationId(toStationId);
                    selectedItem.setToStationName(toStationName);
                    selectedItem.setOrdinalNo(locomotiveArrayList.size() + 1);
                    locomotiveArrayList.add(selectedItem);
                }
            }
        }

        // Zapisanie listy do dokumentu
        ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step2)).getData()
                .putString("locomotivesName", Integer.toString(locomotiveArrayList.size()));
        ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step2)).getData()
                .putString("locomotivesId", GsonProvider.getDefaultGson().toJson(locomotiveArrayList));
        ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step2)).notifyDataChanged();

        // *** Uzupełnienie listy o wagonach ***
        ArrayList<R7TrainCar> trainCarArrayList = new ArrayList<>();
        // Train cars follow the same merge against the step 3 page. There is no default car when
        // the task lists none.
        String trainCarList = ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step3)).getData()
                .getString("trainCarsId");
        R7TrainCar selectedTraincars[] = GsonProvider.getDefaultGson().fromJson(trainCarList, R7TrainCar[].class);

        // Same number pool as for locomotives: stored car numbers block duplicates, and the single
        // null slot for an empty list matches nothing.
        String existTrainCarNoPool[] = (selectedTraincars != null ? new String[selectedTraincars.length] : new String[1]);
        index = 0;
        if (selectedTraincars != null && selectedTraincars.length > 0) {
            for (R7TrainCar r7e : selectedTraincars) {
                trainCarArrayList.add(r7e);
                existTrainCarNoPool[index] = r7e.getNo();
                ++index;
            }
        }
        R7TrainCar selectedTrainCar;
        if (planerTask.getTraincars() != null && planerTask.getTraincars().size() > 0) {
            HashMap<String, TrainCar> trainCars = DictionaryRepository.mapTrainCarsByNo(
                    planerTask.getTraincars().toArray(new String[planerTask.getTraincars().size()]));

            // Car ordinals continue after the stored cars in the same way, for example after three
            // stored cars the first new one is number 4.
            int indexOrder = trainCarArrayList.size() + 1;
            for (String traincarId : planerTask.getTraincars()) {
                if (!Arrays.asList(existTrainCarNoPool).contains(traincarId)) {
                    TrainCar trainCar = null;
                    if (trainCars != null) {
                        trainCar = trainCars.get(traincarId);
                    }
                    selectedTrainCar = new R7TrainCar();
                    if (trainCar != null) {
                        selectedTrainCar.createFromTrainCar(trainCar);
                    }
                    // Cars receive only stations and an ordinal; unlike locomotives, no driver is
                    // set.
                    if (selectedTrainCar.getNo() != null && !selectedTrainCar.getNo().isEmpty()) {
                        selectedTrainCar.setFromStationId(fromStationId);
                        selectedTrainCar.setFromStationName(fromStationName);
                        selectedTrainCar.setToStationId(toStationId);
                        selectedTrainCar.setToStationName(toStationName);
                        selectedTrainCar.setOrdinalNo(indexOrder);
                        trainCarArrayList.add(selectedTrainCar);
                        ++indexOrder;
                    }
                    else {
                        ToastUtil.showToastSafely(AppContext.getAppContext().getString(R.string.lack_of_a_traincar_number)
                                + " " + traincarId);
                    }
                }
            }
        }

        // Zapisanie listy do dokumentu
        ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step3)).getData()
                .putString("trainCarsName", Integer.toString(trainCarArrayList.size()));
        ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step3)).getData()
                .putString("trainCarsId", GsonProvider.getDefaultGson().toJson(trainCarArrayList));
        ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step3)).notifyDataChanged();
    }

    // Aktualizacja stacji w lokomotywach i wagonach
    private void updateStations(int eventCode, String fromStationId, String fromStationName,
                           String toStationId, String toStationName) {

        // *** Uzupełnienie listy o lokomotywach ***
        String locomotiveList = ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step2)).getData()
                .getString("locomotivesId");
        // Pobranie lokomotyw zapisanych w dokumencie
        if (locomotiveList != null && !locomotiveList.isEmpty()) {
            // Rewrites stations on every stored locomotive and then every stored train car, saving
            // both lists back with their counts. Code 2 sets only from stations, 3 only to
            // stations and 4 both. An absent or empty stored list is skipped.
            LocomotiveListType locomotiveListType = new LocomotiveListType(this);
            ArrayList<R7Locomotive> locomotivesLoaded = GsonProvider.getDefaultGson().fromJson(locomotiveList, locomotiveListType.getType());
            // Przejście przez zdarzenie zmiany lokalizacji
            for (R7Locomotive loc : locomotivesLoaded) {
                if (eventCode == 4
                        || eventCode == 2) {
                    loc.setFromStationId(fromStationId);
                    loc.setFromStationName(fromStationName);
                }
                if (eventCode == 4
                        || eventCode == 3) {
                    loc.setToStationId(toStationId);
                    loc.setToStationName(toStationName);
                }
            }
            // Zapisanie zmienionej listy
            ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step2)).getData()
                    .putString("locomotivesName", Integer.toString(locomotivesLoaded.size()));
            ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step2)).getData()
                    .putString("locomotivesId", GsonProvider.getDefaultGson().toJson(locomotivesLoaded));
            ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step2)).notifyDataChanged();
        }

        // *** Uzupełnienie listy o wagonach ***
        String trainCarList = ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step3)).getData()
                .getString("trainCarsId");
        // Pobranie wagonów zapisanych w dokumencie
        if (trainCarList != null && !trainCarList.isEmpty()) {
            // The train cars of the step 3 page get the same rewrite by event code as the
            // locomotives above.
            TrainCarListType trainCarsListType = new TrainCarListType(this);
            ArrayList<R7TrainCar> trainCarsLoaded = GsonProvider.getDefaultGson().fromJson(trainCarList, trainCarsListType.getType());
            // Przejście przez zdarzenie zmiany lokalizacji
            for (R7TrainCar tc : trainCarsLoaded) {
                if (eventCode == 4
                        || eventCode == 2) {
                    tc.setFromStationId(fromStationId);
                    tc.setFromStationName(fromStationName);
                }
                if (eventCode == 4
                        || eventCode == 3) {
                    tc.setToStationId(toStationId);
                    tc.setToStationName(toStationName);
                }
            }
            // Zapisanie zmienionej listy
            ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step3)).getData()
                    .putString("trainCarsName", Integer.toString(trainCarsLoaded.size()));
            ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step3)).getData()
                    .putString("trainCarsId", GsonProvider.getDefaultGson().toJson(trainCarsLoaded));
            ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step3)).notifyDataChanged();
        }
    }

    /**
     * Stores the planner task's conductors, except the first one listed, as the step 4 page's
     * trainee list. For example, ids a, b and c give b and c, and traineesName "2". Empty ids are
     * skipped, while the first id is still looked up in the dictionary even though it is not kept.
     */
    private void fillTrainees(PlanerTask planerTask) {

        if (planerTask.getConductors() != null && planerTask.getConductors().size() > 0) {
            ThineWorker thineWorker;
            ArrayList<ThineWorker> members = new ArrayList<>();
            for (int i = 0; i < planerTask.getConductors().size(); ++i) {
                String conductor_id = planerTask.getConductors().get(i);
                if (conductor_id.isEmpty()) {
                    continue;
                }
                thineWorker = DictionaryRepository.findWorkerById(conductor_id).toThineWorker();
                // Dodajemy tylko personel pomocniczy
                if (i!=0) {
                    members.add(thineWorker);
                }
            }
            // With no remaining members, the step 4 values are left as they were rather than
            // cleared.
            if (members.size() > 0) {
                ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step4)).getData().putString("traineesName", Integer.toString(members.size()));
                ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step4)).getData().putString("traineesId", GsonProvider.getDefaultGson().toJson(members));
            }
            // This page is notified, not the step 4 page, and only when the task lists any
            // conductors.
            this.page.notifyDataChanged();
        }
    }
}
