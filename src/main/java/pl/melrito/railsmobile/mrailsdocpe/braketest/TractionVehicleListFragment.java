/*
 * Wizard step screen that builds and edits the list of traction vehicles for an R7 document. The
 * list is restored from the step's saved JSON or, when none exists, seeded from planner tasks or
 * the default locomotive. New entries come from a vehicle editor activity, a chosen composition or
 * an imported R7 document, and each returns through onActivityResult. The locomotives list and the
 * parallel locomotiveNos list are shared state, and locomotiveNos lets composition and document
 * imports skip numbers already listed. After each successful result the list is written back into
 * the step data as a count and a JSON array, and updateList re-sorts and redraws it.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.activities.ChooseCompositionActivity;
import pl.melrito.railsmobile.coreprovider.dto.composition.Composition;
import pl.melrito.railsmobile.coreprovider.dto.composition.CompositionItem;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.business.CompositionRepository;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.settings.DefaultLocomotiveHolder;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.activities.GetR7Activity;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7DocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.TractionVehicleActivity;
import pl.melrito.railsmobile.mrailsdocpe.adapters.LocomotiveAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.review.LocomotivesStep;
import pl.melrito.railsmobile.mrailsdocpe.types.ListItemAction;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;

/**
 * Fragment for adding locomotives
 *
 */
public class TractionVehicleListFragment extends Fragment {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to decide
     * how the returned data is merged into the list.
     */
    private static final int MANUAL_ADD_VEHICLE_REQUEST = 0;
    private static final int MANUAL_EDIT_VEHICLE_REQUEST = 1;
    private static final int CHOOSE_COMPOSITION_REQUEST = 2;
    private static final int IMPORT_R7_REQUEST = 3;

    /**
     * Argument key under which newInstance stores the step key that onCreate reads back.
     */
    private static final String KEY1 = "key1";

    private String stepKey;
    /**
     * Numbers of the locomotives already in the list, kept alongside locomotives so imports can
     * skip a number that is already present; built in onViewCreated from the loaded list.
     */
    List<String> locomotiveNos;
    /**
     * Working list shown by the adapter; its JSON form is what gets stored in the step data under
     * locomotivesId.
     */
    ArrayList<R7Locomotive> locomotives;
    LocomotivesStep step;

    private PageFragmentCallbacks callbacks;
    private LocomotiveAdapter adapter;

    private ListView listView;

    /**
     * Built once in onViewCreated with only the No button; confirmDelete adds the Yes button for
     * the chosen vehicle before each show.
     */
    private AlertDialog.Builder deleteDialog;
    /**
     * Route stations copied from the first wizard step in onViewCreated and stamped onto
     * locomotives created from tasks, compositions or imported documents.
     */
    private String fromStationId;
    private String fromStationName;
    private String toStationId;
    private String toStationName;
    /**
     * Taken from the host activity intent; Preview hides the add and import buttons and the
     * editing menu actions.
     */
    private EditMode mode;

    /**
     * Android recreates fragments through this no-argument constructor, so the step key has to
     * travel in the arguments set by newInstance.
     */
    public TractionVehicleListFragment() {
    }

    /**
     * Reloads locomotives and refreshes the list
     */
    public void refresh() {
        // loadLocomotives replaces the list object, so updateList is needed to push the new
        // contents to the adapter.
        loadLocomotives();
        updateList(-1);
    }

    /**
     * Sorts the list in R7Locomotive's natural order, copies it into an array for the adapter and
     * rebinds the ListView. A moveIndex of zero or more scrolls to and selects that row, while -1
     * leaves the position alone. Any exception is shown as a toast instead of being thrown.
     */
    void updateList(int moveIndex) {
        try {
            // The adapter receives an empty array when there are no locomotives, so the list shows
            // no rows.
            R7Locomotive[] data = new R7Locomotive[0];
            Collections.sort(locomotives);
            if (locomotives != null && locomotives.size() > 0) {
                data = new R7Locomotive[locomotives.size()];
                for (int i = 0; i < locomotives.size(); i++) {
                    data[i] = locomotives.get(i);
                }
            }
            if (adapter != null) {
                adapter.setLocomotives(data);
            }
            if (listView != null) {
                // Setting the adapter again makes the ListView rebuild its rows from the new
                // array.
                listView.setAdapter(adapter);
            }

            if (moveIndex >= 0 && listView != null) {
                // requestFocusFromTouch lets the selection show even in touch mode, so a row just
                // moved stays highlighted.
                listView.setSelection(moveIndex);
                listView.requestFocusFromTouch();
            }
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Start activity for adding new locomotive
     */
    final void startAddVehicle() {
        // Hands the editor the planner task name, the current list as JSON and the route stations
        // from the first wizard step. Any failure, such as the host not being an
        // R7DocumentWizardActivity, ends in a toast.
        try {
            Intent intent = new Intent(getActivity(), TractionVehicleActivity.class);
            intent.putExtra("PLANER_TASK", ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("planerTaskName"));
            // TRACTION_VEHICLES is sent only when the list has entries; an empty list sends no
            // extra at all.
            if (locomotives != null && locomotives.size() > 0) {
                // The explicit list type tells Gson that the elements are R7Locomotive.
                Type listType = new LocomotiveListTypeToken2(this).getType();
                intent.putExtra("TRACTION_VEHICLES", GsonProvider.getDefaultGson().toJson(locomotives, listType));
            }
            String startStationId = ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("fromStationId");
            String startStationName = ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("fromStationName");
            String finishStationId = ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("toStationId");
            String finishStationName = ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("toStationName");
            intent.putExtra("fromStationId", startStationId);
            intent.putExtra("fromStationName", startStationName);
            intent.putExtra("toStationId", finishStationId);
            intent.putExtra("toStationName", finishStationName);
            // The new vehicle comes back as MANUAL_ADD_VEHICLE_REQUEST and is appended in
            // onActivityResult.
            startActivityForResult(intent, MANUAL_ADD_VEHICLE_REQUEST);
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    private void showDeleteDialog() {
        // Uses the fragment's context, so this has to run while the fragment is attached, as it
        // does from onViewCreated.
        deleteDialog = new AlertDialog.Builder(getContext());
        deleteDialog.setMessage(getString(R.string.question_msg_delete_r7_traction_vehicle));
        deleteDialog.setNegativeButton(getString(R.string.btn_no), new DismissDialogListener(this));
    }

    /**
     * Return next ordinal number of locomotive
     */
    public static int nextOrdinalNo(ArrayList<R7Locomotive> locomotives) {
        // Counts the entries and returns that count plus one, ignoring the ordinal values already
        // assigned. A list of 3 gives 4, and a null or empty list gives 1.
        int res = 1;
        if (locomotives != null) {
            for (R7Locomotive item : locomotives) {
                res++;
            }
        }
        return res;
    }

    /**
     * Sends the vehicle as JSON under TRACTION_VEHICLE; the edited copy returns to
     * onActivityResult, which matches it back by number.
     */
    void editVehicle(R7Locomotive vehicle) {
        Intent intent = new Intent(AppContext.getAppContext(), TractionVehicleActivity.class);
        intent.putExtra("TRACTION_VEHICLE", GsonProvider.getDefaultGson().toJson(vehicle));
        startActivityForResult(intent, MANUAL_EDIT_VEHICLE_REQUEST);
    }

    /**
     * Uses the same request code as editing, so a RESULT_OK from preview is merged just like an
     * edit; only the MODE extra set to Preview differs.
     */
    void previewVehicle(R7Locomotive vehicle) {
        Intent intent = new Intent(AppContext.getAppContext(), TractionVehicleActivity.class);
        intent.putExtra("TRACTION_VEHICLE", GsonProvider.getDefaultGson().toJson(vehicle));
        intent.putExtra("MODE", EditMode.Preview);
        startActivityForResult(intent, MANUAL_EDIT_VEHICLE_REQUEST);
    }

    /**
     * Each call replaces the Yes button's listener on the shared builder with one bound to this
     * vehicle, then shows a new dialog.
     */
    void confirmDelete(R7Locomotive vehicle) {
        deleteDialog.setPositiveButton(getResources().getText(R.string.btn_yes), new RemoveLocomotiveConfirmListener(this,vehicle));
        deleteDialog.show();
    }

    /**
     * Swaps ordinal numbers of the matched locomotive and the one before it. The matched entry's
     * ordinal drops by one and its predecessor's rises by one, then updateList re-sorts and
     * selects index i-1. Example: A, B, C with ordinals 1, 2, 3; moving B gives B 1 and A 2.
     * Expects at least one entry, since it reads the first; the first entry returns early, and a
     * number that is not found changes nothing.
     */
    void moveUp(String locomotiveNo) {
        if (locomotives.get(0).getNo().equals(locomotiveNo)) {
            return;
        }

        for (int i = 1; i < locomotives.size(); i++) {
            if (locomotives.get(i).getNo().equals(locomotiveNo)) {
                R7Locomotive currentLocomotive = locomotives.get(i - 1);
                R7Locomotive prevLocomotive = locomotives.get(i);
                prevLocomotive.setOrdinalNo(prevLocomotive.getOrdinalNo() - 1);
                currentLocomotive.setOrdinalNo(currentLocomotive.getOrdinalNo() + 1);
                updateList(i - 1);
                return;
            }
        }
    }

    /**
     * Mirror of moveUp. It searches backwards from the second-to-last entry, raises the matched
     * entry's ordinal by one and lowers its successor's, then updateList re-sorts and selects
     * index i+1. With ordinals 1, 2, 3, moving the first gives it 2 and the second 1. The last
     * entry returns early.
     */
    void moveDown(String locomotiveNo) {
        if (locomotives.get(locomotives.size() - 1).getNo().equals(locomotiveNo)) {
            return;
        }
        for (int i = locomotives.size() - 2; i >= 0; i--) {
            if (locomotives.get(i).getNo().equals(locomotiveNo)) {
                R7Locomotive currentLocomotive = locomotives.get(i + 1);
                R7Locomotive nextLocomotive = locomotives.get(i);
                nextLocomotive.setOrdinalNo(nextLocomotive.getOrdinalNo() + 1);
                currentLocomotive.setOrdinalNo(currentLocomotive.getOrdinalNo() - 1);
                updateList(i + 1);
                return;
            }
        }
    }

    /**
     * Returns a new instance of this fragment for the given step key.
     */
    public static TractionVehicleListFragment newInstance(String stepKey) {
        Bundle args = new Bundle();
        args.putString(KEY1, stepKey);
        TractionVehicleListFragment fragment = new TractionVehicleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Start activity for choosing composition
     */
    final void startChooseComposition() {
        try {
            Intent intent = new Intent(getActivity(), ChooseCompositionActivity.class);
            // The chosen composition id comes back under CHOOSE_COMPOSITION_REQUEST.
            startActivityForResult(intent, CHOOSE_COMPOSITION_REQUEST);
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Adds only items that are traction vehicles and locomotives with a locomotive record, stamps
     * them with the route stations and the next ordinal, and skips numbers that are null or
     * already in locomotiveNos. Example: with 2 listed locomotives and one new traction locomotive
     * in the composition, it gets ordinal 3. An exception shows a toast and stops at the failing
     * item, keeping earlier additions.
     */
    private void addCompositionItems(Composition composition) {
        try {
            for (CompositionItem item : composition.getItems()) {
                R7Locomotive locomotive = new R7Locomotive();
                if (item.getIsTractionVehicle() && item.getIsLocomotive() && item.getLocomotive() != null) {
                    locomotive.createFromLocomotive(item.getLocomotive());
                    locomotive.setFromStationName(fromStationName);
                    locomotive.setFromStationId(fromStationId);
                    locomotive.setToStationId(toStationId);
                    locomotive.setToStationName(toStationName);
                    // The ordinal is computed before the duplicate check, but a skipped item is
                    // never added, so it takes no number.
                    int ordinalNo = TractionVehicleListFragment.nextOrdinalNo(locomotives);
                    locomotive.setOrdinalNo(ordinalNo);
                    if (locomotive.getNo() != null && !locomotiveNos.contains(locomotive.getNo())) {
                        locomotives.add(locomotive);
                        // locomotiveNos is updated together with locomotives, so a number repeated
                        // later in the same composition is also skipped.
                        locomotiveNos.add(locomotive.getNo());
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Start activity for import r-7
     */
    final void startImportR7() {
        try {
            Intent intent = new Intent(getActivity(), GetR7Activity.class);
            // The selected document comes back as JSON under IMPORT_R7_REQUEST.
            startActivityForResult(intent, IMPORT_R7_REQUEST);
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Appends each locomotive of the imported document whose number is not yet in locomotiveNos,
     * giving it the next ordinal and replacing its stations with this document's route. The
     * deserialized objects are changed in place and added. A null or empty locomotive list adds
     * nothing.
     */
    private void addLocomotivesFromDocument(R7Document document) {
        try {
            List<R7Locomotive> docLocomotives = document.getLocomotives();
            if (docLocomotives != null && !docLocomotives.isEmpty()) {
                for (int i = 0; i < docLocomotives.size(); i++) {
                    R7Locomotive locomotive = docLocomotives.get(i);
                    if (!locomotiveNos.contains(locomotive.getNo())) {
                        int ordinalNo = TractionVehicleListFragment.nextOrdinalNo(locomotives);
                        locomotive.setOrdinalNo(ordinalNo);
                        locomotive.setFromStationId(fromStationId);
                        locomotive.setToStationId(toStationId);
                        locomotive.setFromStationName(fromStationName);
                        locomotive.setToStationName(toStationName);
                        locomotives.add(locomotive);
                        locomotiveNos.add(locomotive.getNo());
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        stepKey = args.getString(KEY1);
        // callbacks was set in onAttach, which Android runs before onCreate, so the step can be
        // looked up here.
        step = (LocomotivesStep) callbacks.getStep(stepKey);
        try {
            // Publishes the count and JSON only when a list already exists; on a fresh fragment
            // the list is filled later, in onViewCreated.
            if (locomotives != null) {
                step.getData().putString("locomotivesName", Integer.toString(locomotives.size()));
                step.getData().putString("locomotivesId", GsonProvider.getDefaultGson().toJson(locomotives));
                step.notifyDataChanged();
            }
        } catch (Exception e) {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all wiring happens in onViewCreated once the view exists.
        View view = inflater.inflate(R.layout.fragment_r7_document_step2, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setupFragmentView(getActivity(), getView());

        TextView titleNoTextView = (TextView) view.findViewById(android.R.id.title);
        titleNoTextView.setText(step.getTitle());

        // Station ids and names are read before loadLocomotives, which stamps them onto newly
        // created entries.
        fromStationId = (((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("fromStationId"));
        fromStationName = (((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("fromStationName"));
        toStationId = (((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("toStationId"));
        toStationName = (((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("toStationName"));

        loadLocomotives();
        // locomotiveNos is rebuilt from whatever loadLocomotives produced, so duplicate checks
        // start from the restored list.
        locomotiveNos = new ArrayList<>();
        for (R7Locomotive locomotive : locomotives) {
            locomotiveNos.add(locomotive.getNo());
        }
        // The adapter gets an array snapshot; later changes reach it through updateList.
        adapter = new LocomotiveAdapter(getActivity(), locomotives.toArray(new R7Locomotive[0]));
        listView = (ListView) view.findViewById(R.id.trainCarsListView);
        listView.setAdapter(adapter);
        // Registering enables the long-press menu built in onCreateContextMenu.
        registerForContextMenu(listView);

        Button addTrainCarBtn = (Button) view.findViewById(R.id.addTrainCarBtn);
        addTrainCarBtn.setOnClickListener(new HideKeyboardClickListener(this));

        Button importVehiclesBtn = (Button) view.findViewById(R.id.importVehiclesBtn);
        importVehiclesBtn.setOnClickListener(new ImportTrainCarsClickListener(this));
        // Creates the delete builder that every later delete confirmation reuses.
        showDeleteDialog();
        // MODE comes from the host activity's intent, not from the fragment arguments; a missing
        // extra leaves mode null, which keeps the buttons and editing actions visible.
        mode = (EditMode) getActivity().getIntent().getSerializableExtra("MODE");
        if (mode != null && mode == EditMode.Preview) {
            addTrainCarBtn.setVisibility(View.GONE);
            importVehiclesBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Saved JSON under the second step's locomotivesId wins whenever it is present and non-empty;
     * otherwise a fresh list is seeded. Tasks come from the planerTasks array when it has entries,
     * else from the single planerTask. With no task the default locomotive is added. Each task
     * with locomotive numbers adds one entry per number, and each task without numbers adds the
     * default locomotive.
     */
    private void loadLocomotives() {
        String vehiclesValue = ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step2)).getData().getString("locomotivesId");
        String planerTaskValue = ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("planerTask");
        String planerTasksValue = ((R7DocumentWizardActivity) getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("planerTasks");
        // Gson returns null for a null JSON string, so missing values fall through to the null
        // checks below.
        PlanerTask planerTask = GsonProvider.getDefaultGson().fromJson(planerTaskValue, PlanerTask.class);
        PlanerTask[] planerTasks = GsonProvider.getDefaultGson().fromJson(planerTasksValue, PlanerTask[].class);
        ArrayList<PlanerTask> tasks = new ArrayList<>();
        if (planerTasks != null && planerTasks.length > 0) {
            tasks.addAll(Arrays.asList(planerTasks));
        } else {
            if (planerTask != null) {
                tasks.add(planerTask);
            }
        }

        if (vehiclesValue != null && !vehiclesValue.isEmpty()) {
            Type listType = new LocomotiveListTypeToken3(this).getType();
            locomotives = GsonProvider.getDefaultGson().fromJson(vehiclesValue, listType);
        } else {
            locomotives = new ArrayList<>();
            if (tasks.isEmpty()) {
                addCurrentLocomotive();
            }
            for (PlanerTask task : tasks) {
                if (task != null && task.getLocomotives() != null && task.getLocomotives().size() > 0) {
                    // Numbering restarts at 1 for each task, so two tasks with two numbers each
                    // give ordinals 1, 2, 1, 2.
                    int locomotivePos = 1;
                    for (String locomotiveNo : task.getLocomotives()) {
                        R7Locomotive locomotive = new R7Locomotive();
                        locomotive.setNo(locomotiveNo);
                        // The signed-in user is recorded as driver of each seeded locomotive.
                        locomotive.setLocDriverId(UserContext.getCurrentUser().getLogin());
                        locomotive.setLocDriverName(UserContext.getCurrentUser().getFullName());
                        locomotive.setFromStationId(fromStationId);
                        locomotive.setFromStationName(fromStationName);
                        locomotive.setToStationId(toStationId);
                        locomotive.setToStationName(toStationName);
                        locomotive.setOrdinalNo(locomotivePos);
                        locomotives.add(locomotive);
                        locomotivePos++;
                    }
                } else {
                    addCurrentLocomotive();
                }
            }
        }
    }

    /**
     * Does nothing without a default locomotive. Otherwise it builds an entry from the dictionary
     * record for the default locomotive id, with ordinal 1, the current user as driver and the
     * route stations. It then writes the list count and JSON into the step right away.
     */
    private void addCurrentLocomotive() {
        if (DefaultLocomotiveHolder.hasDefaultLocomotive()) {
            Locomotive dictLocomotive = DictionaryRepository.findLocomotiveById(DefaultLocomotiveHolder.getDefaultLocomotive());
            R7Locomotive locomotive = new R7Locomotive();
            locomotive.createFromLocomotive(dictLocomotive);
            locomotive.setLocDriverId(UserContext.getCurrentUser().getLogin());
            locomotive.setLocDriverName(UserContext.getCurrentUser().getFullName());
            locomotive.setFromStationId(fromStationId);
            locomotive.setFromStationName(fromStationName);
            locomotive.setToStationId(toStationId);
            locomotive.setToStationName(toStationName);
            locomotive.setOrdinalNo(1);
            locomotives.add(locomotive);
            step.getData().putString("locomotivesName", Integer.toString(locomotives.size()));
            step.getData().putString("locomotivesId", GsonProvider.getDefaultGson().toJson(locomotives));
            step.notifyDataChanged();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (v.getId() == R.id.trainCarsListView) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            // info.position indexes the adapter, which holds the sorted array pushed by
            // updateList.
            R7Locomotive vehicle = adapter.getItem(info.position);
            menu.setHeaderTitle(vehicle.getNo());

            String[] menuItems = getResources().getStringArray(R.array.list_menu_actions);
            for (int i = 0; i < menuItems.length; i++) {
                MenuItem menuItem = menu.add(Menu.NONE, i, i, menuItems[i]);
                if (i == ListItemAction.Edit.ordinal()) {
                    menuItem.setOnMenuItemClickListener(new EditLocomotiveMenuListener(this, vehicle));
                    menuItem.setVisible(mode != EditMode.Preview);
                } else if (i == ListItemAction.Delete.ordinal()) {
                    menuItem.setOnMenuItemClickListener(new ConfirmRemoveLocomotiveMenuListener(this, vehicle));
                    menuItem.setVisible(mode != EditMode.Preview);
                } else if (i == ListItemAction.Up.ordinal()) {
                    menuItem.setOnMenuItemClickListener(new UpMenuItemListener(this, vehicle));
                    menuItem.setVisible(mode != EditMode.Preview);
                } else if (i == ListItemAction.Down.ordinal()) {
                    menuItem.setOnMenuItemClickListener(new DownMenuItemListener(this, vehicle));
                    menuItem.setVisible(mode != EditMode.Preview);
                } else if (i == ListItemAction.Preview.ordinal()) {
                    menuItem.setOnMenuItemClickListener(new ShowLocomotiveMenuListener(this, vehicle));
                    menuItem.setVisible(mode == EditMode.Preview);
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time, so onCreate can rely on callbacks being set.
        if (!(activity instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }
        callbacks = (PageFragmentCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the activity reference after detach.
        callbacks = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores any result other than RESULT_OK. For an OK result it merges the returned data
        // according to the request code, then writes the count and list JSON back to the step and
        // redraws.
        if (resultCode == Activity.RESULT_OK) {
            String vehicleJson = data.getStringExtra("TRACTION_VEHICLE");
            R7Locomotive vehicle = null;
            // The extra is parsed into a single R7Locomotive; an empty or absent TRACTION_VEHICLE
            // leaves vehicle null, and the add and edit branches then do nothing.
            Type listType = new LocomotiveTypeToken(this).getType();
            if (!TextUtils.isEmpty(vehicleJson)) {
                vehicle = GsonProvider.getDefaultGson().fromJson(vehicleJson, listType);
            }
            switch (requestCode) {
                case MANUAL_ADD_VEHICLE_REQUEST:
                    if (vehicle != null) {
                        // Manual adds are not checked against locomotiveNos; the vehicle is
                        // appended as returned, with ordinal count plus one.
                        int ordinalNo = nextOrdinalNo(locomotives);
                        vehicle.setOrdinalNo(ordinalNo);
                        locomotives.add(vehicle);
                        locomotiveNos.add(vehicle.getNo());
                    }
                    break;
                case MANUAL_EDIT_VEHICLE_REQUEST:
                    if (vehicle != null) {
                        // Copies the edited fields onto every listed entry with the same number;
                        // number and ordinal are not copied.
                        for (R7Locomotive item : locomotives) {
                            if (item.getNo().equals(vehicle.getNo())) {
                                item.setLength(vehicle.getLength());
                                item.setWeight(vehicle.getWeight());
                                item.setSeries(vehicle.getSeries());
                                item.setAxisQty(vehicle.getAxisQty());
                                item.setBrakeWeight(vehicle.getBrakeWeight());
                                item.setFromStationId(vehicle.getFromStationId());
                                item.setFromStationName(vehicle.getFromStationName());
                                item.setToStationId(vehicle.getToStationId());
                                item.setToStationName(vehicle.getToStationName());
                                item.setOwnerId(vehicle.getOwnerId());
                                item.setLocDriverId(vehicle.getLocDriverId());
                                item.setLocDriverName(vehicle.getLocDriverName());
                                item.setAuditorId(vehicle.getAuditorId());
                                item.setAuditorName(vehicle.getAuditorName());
                                item.setComments(vehicle.getComments());
                            }
                        }
                    }
                    break;
                case CHOOSE_COMPOSITION_REQUEST:
                    // -1 is the fallback when no id was returned, and only positive ids are
                    // loaded.
                    Integer compositionId = data.getIntExtra("COMPOSITION_ID", -1);
                    if (compositionId > 0) {
                        Composition composition = CompositionRepository.getWithItems(compositionId);
                        addCompositionItems(composition);
                        updateList(-1);
                    }
                    break;
                case IMPORT_R7_REQUEST:
                    String documentJson = data.getStringExtra("R7_DOCUMENT");
                    if (documentJson != null && !documentJson.isEmpty()) {
                        Document document = GsonProvider.getDefaultGson().fromJson(documentJson, Document.class);
                        // The document JSON carries the R7 details as a second JSON string, so two
                        // parses are needed to reach the locomotives.
                        R7Document r7Document = GsonProvider.getDefaultGson().fromJson(document.getDetailsContent(), R7Document.class);
                        addLocomotivesFromDocument(r7Document);
                        updateList(-1);
                    }
                    break;
            }
            // Runs for every OK result, even when nothing was added, so the step's count and JSON
            // always match the list.
            step.getData().putString("locomotivesName", Integer.toString(locomotives.size()));
            step.getData().putString("locomotivesId", GsonProvider.getDefaultGson().toJson(locomotives));
            step.notifyDataChanged();
            updateList(-1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
