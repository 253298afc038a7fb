/*
 * Lets the user build and edit the list of train cars for one R7 wizard step, then writes that
 * list back into the step's data. On view creation the list is read as JSON from the step titled
 * r7_step3, the route is read from the step titled r7_step1, and the buttons and context menu are
 * wired up. Each change (add, edit, view, mass edit, import from a composition or from another R7
 * document) runs in another activity started with its own request code, and onActivityResult
 * merges what comes back into trainCars. After every successful result the list is sorted, handed
 * to the adapter and saved to stepData as a count and a JSON string. trainCars and trainCarNos are
 * shared by all these paths, and the imports rely on trainCarNos to skip numbers already present.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.content.DialogInterface;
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

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.activities.ChooseCompositionActivity;
import pl.melrito.railsmobile.coreprovider.dto.composition.Composition;
import pl.melrito.railsmobile.coreprovider.dto.composition.CompositionItem;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.business.CompositionRepository;
import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.activities.GetR7Activity;
import pl.melrito.railsmobile.mrailsdocpe.activities.MassEditTrainCarsActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7DocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.TrainCarActivity;
import pl.melrito.railsmobile.mrailsdocpe.adapters.TrainCarAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.types.ListItemAction;
import pl.melrito.railsmobile.mrailsdocpe.review.TrainCarsStep;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;

public class R7TrainCarsFragment extends Fragment
{
    /**
     * The wizard step this page edits, looked up in onCreate by the key from the arguments;
     * onActivityResult writes the list into its data.
     */
    TrainCarsStep stepData;
    /**
     * Set in onAttach and cleared in onDetach; onCreate uses it to find the step.
     */
    private pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks callbacks;
    /**
     * Copied from the arguments in onCreate and used only for the step lookup.
     */
    private String stepKey;
    private ListView trainCarsListView;
    /**
     * Built once in onViewCreated and refilled by reloadTrainCars; the context menu reads the
     * pressed car from it by position.
     */
    private TrainCarAdapter trainCarsAdapter;
    /**
     * The working list. reloadTrainCars sorts it, adds and imports append to it, and a mass edit
     * result replaces it entirely.
     */
    ArrayList<R7TrainCar> trainCars;
    List<String> trainCarNos;

    /**
     * The route from step one, read once in onViewCreated and stamped onto every imported car.
     */
    private String fromStationId;
    private String fromStationName;
    private String toStationId;
    private String toStationName;
    /**
     * Built once and reused for every delete; only its Yes button changes from car to car.
     */
    private AlertDialog.Builder confirmDialog;
    /**
     * Numbers of the cars chosen for mass edit; openMassEdit sends them only when the list holds
     * at least one.
     */
    ArrayList<String> massEditNos = new ArrayList<>();
    /**
     * Read from the activity intent in onViewCreated; null counts as any mode other than Preview
     * in the visibility checks.
     */
    private EditMode mode;

    public static R7TrainCarsFragment newInstance(String key)
    {
        Bundle args = new Bundle();
        // onCreate reads the key back under this same name, so the two names must match.
        args.putString("key1", key);

        R7TrainCarsFragment fragment = new R7TrainCarsFragment();
        // The framework keeps the arguments when it re-creates the fragment, so the step key
        // survives that where a constructor argument would not.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments returns null for a fragment created without newInstance, and this line then
        // throws.
        stepKey = args.getString("key1");
        // callbacks is set in onAttach, which runs before this method, so the step lookup is
        // possible here.
        stepData = (TrainCarsStep)callbacks.getStep(stepKey);

        try
        {
            // trainCars is normally still null at creation, as it is first filled in
            // onViewCreated; the step data is written here only when the list already exists.
            if(trainCars != null)
            {
                // The count is stored as text, and the JSON form of the list is stored next to it.
                stepData.getData().putString("trainCarsName", Integer.toString(trainCars.size()));
                stepData.getData().putString("trainCarsId", GsonProvider.getDefaultGson().toJson(trainCars));
                stepData.notifyDataChanged();
            }
        }
        catch (Exception e)
        {
            // Any failure while saving is shown to the user, and creation goes on without
            // stopping.
            pl.melrito.railsmobile.coreprovider.util.ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // This method only inflates; all lookups wait for onViewCreated, once the view exists.
        View rootView = inflater.inflate(R.layout.fragment_r7_document_step3, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //setup "click outside to hide" for the whole layout
        ViewUtils.setupFragmentView(getActivity(), getView());

        ((TextView) view.findViewById(android.R.id.title)).setText(stepData.getTitle());

        // The saved list is read from the step stored under the r7_step3 title; an empty or
        // missing value starts an empty list.
        String trainCarsList = ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step3)).getData().getString("trainCarsId");
        if(trainCarsList != null && !trainCarsList.isEmpty())
        {
            // A TypeToken keeps the generic element type, so Gson builds R7TrainCar objects rather
            // than plain maps.
            Type tokenType = new TypeToken<ArrayList<R7TrainCar>>() {}.getType();
            trainCars = GsonProvider.getDefaultGson().fromJson(trainCarsList, tokenType);
        }
        else
        {
            trainCars = new ArrayList<>();
        }
        trainCarsListView = (ListView) view.findViewById(R.id.trainCarsListView);
        // The adapter gets a new array taken from the list at this moment, so later changes to
        // trainCars show only after reloadTrainCars passes it another array.
        trainCarsAdapter = new TrainCarAdapter(getActivity(), trainCars.toArray(new R7TrainCar[0]));
        trainCarsListView.setAdapter(trainCarsAdapter);

        // Each route value may be null if step one holds none; imported cars then get that null as
        // well.
        fromStationId = ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("fromStationId");
        fromStationName = ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("fromStationName");
        toStationId = ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("toStationId");
        toStationName = ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("toStationName");

        // trainCarNos mirrors the numbers in trainCars and is used by the import methods to skip
        // cars already on the list.
        trainCarNos = new ArrayList<String>();
        for (R7TrainCar trainCar : trainCars) {
            trainCarNos.add(trainCar.getNo());
        }
        // Registers the list for the context menu built in onCreateContextMenu.
        registerForContextMenu(trainCarsListView);



        final Button addBtn = (Button) view.findViewById(R.id.addTrainCarBtn);
        addBtn.setOnClickListener(new KeyboardHideOffListener(this));

        final Button addPassiveBtn = (Button) view.findViewById(R.id.addPassiveLocomotiveBtn);
        addPassiveBtn.setOnClickListener(new KeyboardHideOnListener(this));

        final Button massEditBtn = (Button) view.findViewById(R.id.massEditTrainCarsBtn);
        massEditBtn.setOnClickListener(new MassEditClickListener(this));

        // The builder needs a context, so it is made here, when the fragment is attached and its
        // view exists.
        buildConfirmDialog();

        final Button importBtn = (Button) view.findViewById(R.id.importTrainCarsBtn);
        importBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
                dlg.setTitle(getString(R.string.r7_importTrainCarsSelectSourceTitle));
                dlg.setItems(getResources().getStringArray(R.array.list_r7_import_traincars_sources), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The tapped position picks the source: 0 imports from a composition and 1
                        // from another R7 document. Any other index does nothing.
                        switch (which) {
                            case 0:
                                importFromComposition();
                                break;
                            case 1:
                                importFromR7();
                                break;
                        }
                    }
                });

                dlg.show();
            }
        });

        // The edit mode comes from the hosting activity's intent; in Preview all buttons that
        // change the list are hidden.
        mode = (EditMode)getActivity().getIntent().getSerializableExtra("MODE");

        if(mode != null && mode == EditMode.Preview) {
            importBtn.setVisibility(View.GONE);
            addPassiveBtn.setVisibility(View.GONE);
            addBtn.setVisibility(View.GONE);
            massEditBtn.setVisibility(View.GONE);
        }
    }

    private void buildConfirmDialog()
    {
        // One builder serves every delete, so this runs once per view creation.
        confirmDialog = new AlertDialog.Builder(this.getContext());
        confirmDialog.setMessage(getString(R.string.question_msg_delete_r7_train_car));
        // The No button is fixed here; the Yes button is set for each car in confirmDeleteCar.
        confirmDialog.setNegativeButton(getString(R.string.btn_no), new DismissDialogListener2(this));
    }

    void reloadTrainCars(int newSelection)
    {
        try
        {
            // Starting from an empty array means an empty list clears the adapter rather than
            // leaving the old cars shown.
            R7TrainCar[] newTrainCars = {};
            // Sorting puts the list in R7TrainCar's natural order, which the move methods rely on
            // after changing ordinal numbers. It runs before the null check, so a null list throws
            // and is reported by the catch below.
            Collections.sort(trainCars);

            if(trainCars != null && trainCars.size() > 0)
            {
                newTrainCars = new R7TrainCar[trainCars.size()];

                // The copy follows the sorted order, so an array index equals a list index, which
                // is what newSelection points to.
                for(int j = 0; j < trainCars.size(); ++j)
                {
                    newTrainCars[j] = trainCars.get(j);
                }
            }

            trainCarsAdapter.setCars(newTrainCars);
            // The adapter is set again so the list view picks up the new array of cars.
            trainCarsListView.setAdapter(trainCarsAdapter);

            // A negative selection keeps the current scroll position and focus.
            if(newSelection >= 0)
            {
                trainCarsListView.setSelection(newSelection);
                // Requesting focus from touch makes the selected row show even when the device is
                // in touch mode.
                trainCarsListView.requestFocusFromTouch();
            }
        }
        catch (Exception e)
        {
            pl.melrito.railsmobile.coreprovider.util.ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Opens the car screen to add one car, passing the current list and the route from step one so
     * the new car can be filled in with them.
     */
    void addTrainCar(Boolean isPassiveLocomotive)
    {
        try
        {
            Intent intent = new Intent(getActivity(), TrainCarActivity.class);
            // The planner task name from step one travels with the request as PLANER_TASK.
            intent.putExtra("PLANER_TASK", ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("planerTaskName"));
            intent.putExtra("IS_PASSIVE_LOCOMOTIVE", isPassiveLocomotive);

            // An empty list sends no TRAIN_CARS extra at all.
            if(trainCars != null && trainCars.size() > 0)
            {
                Type tokenType = new TypeToken<ArrayList<R7TrainCar>>() {}.getType();
                intent.putExtra("TRAIN_CARS", GsonProvider.getDefaultGson().toJson(trainCars, tokenType));
            }


            // These locals hide the fields of the same names and are read again from step one, so
            // the car screen gets the current route even if it changed after the view was made.
            String fromStationId = ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("fromStationId");
            String fromStationName = ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("fromStationName");
            String toStationId = ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("toStationId");
            String toStationName = ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("toStationName");

            intent.putExtra("fromStationId", fromStationId);
            intent.putExtra("fromStationName", fromStationName);
            intent.putExtra("toStationId", toStationId);
            intent.putExtra("toStationName", toStationName);

            // Request code 0 sends the result to the add branch of onActivityResult.
            startActivityForResult(intent, 0);
        }
        catch (Exception e)
        {
            pl.melrito.railsmobile.coreprovider.util.ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns the list size plus one, or 1 for a null list; with five cars the result is 6. Only
     * the count matters, not the ordinals already in the list.
     */
    public static int nextOrdinalNo(ArrayList<R7TrainCar> trainCars) {
        // Starts at 1 so an empty list gives 1; each car in the loop adds one.
        int no = 1;
        if(trainCars == null)
            return no;

        for (R7TrainCar trainCar : trainCars) {
            no = no + 1;
        }

        return no;
    }


    /**
     * Request code 1 is shared with viewTrainCar, so a result from either one is treated as an
     * edit.
     */
    void editTrainCar(R7TrainCar trainCar)
    {
        // The application context is enough to build the intent, because the fragment itself
        // starts the activity and receives the result.
        Intent intent = new Intent(AppContext.getAppContext(), TrainCarActivity.class);
        intent.putExtra("TRAIN_CAR", GsonProvider.getDefaultGson().toJson(trainCar));
        // The passive flag is sent as its own extra as well as inside the car's JSON.
        intent.putExtra("IS_PASSIVE_LOCOMOTIVE", trainCar.getIsPassiveLocomotive());
        // Edit mode is fixed here, whatever this page's own mode is.
        intent.putExtra("MODE", EditMode.Edit);
        startActivityForResult(intent, 1);
    }

    void viewTrainCar(R7TrainCar trainCar)
    {
        Intent intent = new Intent(AppContext.getAppContext(), TrainCarActivity.class);
        intent.putExtra("TRAIN_CAR", GsonProvider.getDefaultGson().toJson(trainCar));
        // The page's own mode is passed on, and it is Preview whenever the view action is offered.
        intent.putExtra("MODE", mode);
        startActivityForResult(intent, 1);
    }

    /**
     * The Yes button gets a new listener for this car each time, replacing the previous one on the
     * shared dialog.
     */
    private void confirmDeleteCar(R7TrainCar trainCar)
    {
        // The listener holds this car, so Yes acts on the car that was long-pressed when the
        // dialog opened.
        confirmDialog.setPositiveButton(getResources().getText(R.string.btn_yes), new RemoveTrainCarConfirmListener(this, trainCar));
        // show makes a new dialog from the builder on every call.
        confirmDialog.show();
    }

    /**
     * Moves a car one place earlier by swapping its ordinal number with the previous car's, then
     * re-sorts and selects the new position. The first car cannot move up, and an unknown number
     * changes nothing.
     */
    void moveCarUp(String selectedItemNo)
    {
        // The list must not be empty here, or get(0) throws.
        if(trainCars.get(0).getNo().equals(selectedItemNo))
            return;

        // The search starts at 1 because index 0 was handled above.
        for(int i = 1; i < trainCars.size(); ++i)
        {
            if(trainCars.get(i).getNo().equals(selectedItemNo))
            {
                R7TrainCar afterTrainCar = trainCars.get(i - 1);
                R7TrainCar selectedTrainCar = trainCars.get(i);
                // Swapping ordinals only keeps the order if neighbours differ by exactly one;
                // reloadTrainCars sorts by these values, so the swap becomes a move after the
                // sort.
                selectedTrainCar.setOrdinalNo(selectedTrainCar.getOrdinalNo() - 1);
                afterTrainCar.setOrdinalNo(afterTrainCar.getOrdinalNo() + 1);

                // After the sort the car sits at i - 1, so that row is selected. For example, the
                // car at index 3 with ordinal 4 becomes 3, its neighbour becomes 4, and the car
                // lands at index 2.
                reloadTrainCars(i - 1);
                return;
            }
        }
    }

    /**
     * Mirror of moveCarUp: the last car cannot move down, and the search runs from the second-last
     * car back to the first.
     */
    void moveCarDown(String selectedItemNo)
    {
        // A non-empty list is needed here, since size() - 1 is -1 otherwise.
        if(trainCars.get(trainCars.size() - 1).getNo().equals(selectedItemNo))
            return;

        for(int i = trainCars.size() - 2; i >= 0; --i)
        {
            if(trainCars.get(i).getNo().equals(selectedItemNo))
            {
                R7TrainCar afterTrainCar = trainCars.get(i + 1);
                R7TrainCar selectedTrainCar = trainCars.get(i);
                selectedTrainCar.setOrdinalNo(selectedTrainCar.getOrdinalNo() + 1);
                afterTrainCar.setOrdinalNo(afterTrainCar.getOrdinalNo() - 1);

                // For example, a car at index 1 with ordinal 2 and a neighbour with 3 become 3 and
                // 2, so after sorting the car is at index 2 and that row is selected.
                reloadTrainCars(i + 1);
                return;
            }
        }
    }

    final void openMassEdit()
    {

        try {

            Intent intent = new Intent(getActivity(), MassEditTrainCarsActivity.class);
            // The planner task name from step one is passed as PLANER_TASK, as it is when a car is
            // added.
            intent.putExtra("PLANER_TASK", ((R7DocumentWizardActivity)getActivity()).getStep(getString(R.string.r7_step1)).getData().getString("planerTaskName"));

            if(trainCars != null && trainCars.size() > 0)
            {
                Type tokenType = new TypeToken<ArrayList<R7TrainCar>>() {}.getType();
                intent.putExtra("TRAIN_CARS", GsonProvider.getDefaultGson().toJson(trainCars, tokenType));
            }

            // ONLY_PASSIVE is true only when every selected number belongs to a passive
            // locomotive; with no selection neither extra is sent.
            if(massEditNos != null && massEditNos.size() > 0)
            {
                boolean onlyPassive = true;
                // The loop scans the whole list and stops at the first selected car that is not a
                // passive locomotive.
                for(R7TrainCar trainCar : trainCars)
                {
                    if(massEditNos.contains(trainCar.getNo())&& !trainCar.getIsPassiveLocomotive())
                    {
                        onlyPassive = false;
                        break;
                    }
                }
                Type tokenType = new TypeToken<ArrayList<String>>() {}.getType();
                intent.putExtra("TRAIN_CARS_TO_MASS_EDIT", GsonProvider.getDefaultGson().toJson(massEditNos, tokenType));
                intent.putExtra("ONLY_PASSIVE", onlyPassive);
            }

            // Request code 2 sends the returned list to the mass edit branch of onActivityResult.
            startActivityForResult(intent, 2);
        }
        catch (Exception e)
        {
            pl.melrito.railsmobile.coreprovider.util.ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }


    }

    final void importFromR7()
    {
        try
        {
            Intent intent = new Intent(getActivity(), GetR7Activity.class);
            // Request code 4; the result carries the chosen document as JSON under R7_DOCUMENT.
            startActivityForResult(intent, 4);
        }
        catch(Exception e)
        {
            pl.melrito.railsmobile.coreprovider.util.ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }

    }

    final void importFromComposition()
    {
        try
        {
            Intent intent = new Intent(getActivity(), ChooseCompositionActivity.class);
            // Request code 3; the result carries the chosen composition's id under COMPOSITION_ID.
            startActivityForResult(intent, 3);
        }
        catch(Exception e)
        {
            pl.melrito.railsmobile.coreprovider.util.ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Copies each composition item into a new car with this document's route and the next ordinal.
     * Traction vehicles are skipped, as are cars with no number or with a number already on the
     * list.
     */
    private void addCompositionCars(pl.melrito.railsmobile.coreprovider.dto.composition.Composition composition) {
        try {

            // A null composition or a null item list throws here, and the catch reports it as a
            // toast.
            for(CompositionItem compositionItem : composition.getItems())
            {
                R7TrainCar trainCar = new R7TrainCar();
                if(compositionItem.getIsTractionVehicle())
                    continue;

                // An item marked as a locomotive but with no locomotive, or the reverse, leaves
                // the car as the constructor built it.
                if(compositionItem.getIsLocomotive() && compositionItem.getLocomotive() != null)
                {
                    trainCar.createFromLocomotive(compositionItem.getLocomotive());
                }
                else if (!compositionItem.getIsLocomotive() && compositionItem.getTrainCar() != null)
                {
                    trainCar.createFromTrainCar(compositionItem.getTrainCar());
                }

                // Every imported car takes this document's route in place of any route it carried
                // before.
                trainCar.setFromStationId(fromStationId);
                trainCar.setFromStationName(fromStationName);
                trainCar.setToStationId(toStationId);
                trainCar.setToStationName(toStationName);
                // The ordinal is set before the duplicate check, but the size only grows when the
                // car is added, so skipped cars leave no gaps in the numbering.
                trainCar.setOrdinalNo(nextOrdinalNo(trainCars));
                if(trainCar.getNo() == null || trainCarNos.contains(trainCar.getNo()))
                    continue;

                // Adding to both lists keeps trainCarNos matching trainCars, so a number repeated
                // later in the same composition is skipped too.
                trainCars.add(trainCar);
                trainCarNos.add(trainCar.getNo());
            }
        }
        catch (Exception e)
        {
            ToastUtil.showSingleToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Appends the cars of an imported R7 document, skipping numbers already on the list and
     * overwriting each car's ordinal and route with this document's values.
     */
    private void addDocumentCars(R7Document r7Document)
    {
        List<R7TrainCar> r7DocumentTrainCars = r7Document.getTrainCars();
        // A document with no cars changes nothing.
        if(r7DocumentTrainCars == null || r7DocumentTrainCars.isEmpty())
        {
            return;
        }

        for(int i=0; i < r7DocumentTrainCars.size(); ++i)
        {
            // The imported car object itself is changed and added; no copy is made.
            R7TrainCar rst = r7DocumentTrainCars.get(i);

            if(trainCarNos.contains(rst.getNo()))
                continue;

            // Skipped cars take no ordinal, so numbering goes on from the current list size.
            rst.setOrdinalNo(nextOrdinalNo(trainCars));
            rst.setFromStationId(fromStationId);
            rst.setToStationId(toStationId);
            rst.setFromStationName(fromStationName);
            rst.setToStationName(toStationName);

            trainCars.add(rst);
            // Recording the number right away also drops a repeat of it later in the same
            // document.
            trainCarNos.add(rst.getNo());
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        // Only the train car list registered in onViewCreated gets this menu.
        if( v.getId() != R.id.trainCarsListView)
            return;

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        // The car is held as final so every menu listener acts on the row that was long-pressed.
        final R7TrainCar trainCar = trainCarsAdapter.getItem(info.position);
        contextMenu.setHeaderTitle(trainCar.getNo());

        // Menu item ids are the positions in list_menu_actions, so that array's order must match
        // the ListItemAction ordinals.
        String[] menuItems = getResources().getStringArray(R.array.list_menu_actions);
        for (int i = 0; i<menuItems.length; i++)
        {
            // Using i as both the id and the order keeps the menu in the same order as the array.
            MenuItem item = contextMenu.add(Menu.NONE, i, i, menuItems[i]);
            if (i == ListItemAction.Edit.ordinal()) {

                item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        editTrainCar(trainCar);
                        return true;
                    }
                });
                // Editing actions show only outside Preview, and the view action shows only in
                // Preview.
                item.setVisible(mode != EditMode.Preview);
            } else if (i == ListItemAction.Delete.ordinal()) {

                // Deleting goes through the confirm dialog rather than removing the car at once.
                item.setOnMenuItemClickListener(menuItem -> { confirmDeleteCar(trainCar); return true; });
                item.setVisible(mode != EditMode.Preview);
            } else if (i == ListItemAction.Up.ordinal())
            {
                item.setOnMenuItemClickListener(new TrainCarUpMenuListener(this, trainCar));
                item.setVisible(mode != EditMode.Preview);
            } else if (i == ListItemAction.Down.ordinal())
            {
                item.setOnMenuItemClickListener(new TrainCarDownMenuListener(this, trainCar));
                item.setVisible(mode != EditMode.Preview);
            } else if (i == ListItemAction.Preview.ordinal())
            {
                item.setOnMenuItemClickListener(new TrainCarViewMenuListener(this, trainCar));
                item.setVisible(mode == EditMode.Preview);
            }
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // The activity must provide PageFragmentCallbacks, as onCreate reads the step data through
        // it.
        if (!(activity instanceof PageFragmentCallbacks))
        {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }

        // Stored for onCreate, which runs after this and looks up the step through it.
        callbacks = (PageFragmentCallbacks) activity;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        callbacks = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled or failed screen changes nothing here, not even the saved step data.
        if (resultCode != Activity.RESULT_OK)
        {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Each request code below reports through this result: 0 add, 1 edit or view, 2 mass edit,
        // 3 composition import, 4 R7 import. Codes 2, 3 and 4 read other extras and ignore
        // TRAIN_CAR.
        String trainCarJson = data.getStringExtra("TRAIN_CAR");
        switch (requestCode)
        {
            case 0:
                // An add screen that returns no car leaves the list as it is.
                if(TextUtils.isEmpty(trainCarJson))
                    break;
                Type trainCarType = new TypeToken<R7TrainCar>() {}.getType();
                R7TrainCar newCar = GsonProvider.getDefaultGson().fromJson(trainCarJson, trainCarType);
                // A new car is placed at the end of the order: with three cars in the list it gets
                // ordinal 4.
                newCar.setOrdinalNo(nextOrdinalNo(trainCars));
                trainCars.add(newCar);
                trainCarNos.add(newCar.getNo());

                //If add next is required
                if(data.getBooleanExtra("ADD_NEXT", false) == true) {
                    addTrainCar(newCar.getIsPassiveLocomotive());
                }
                break;
            case 1:
                if(TextUtils.isEmpty(trainCarJson))
                    break;
                Type trainCarItemType = new TypeToken<R7TrainCar>() {}.getType();
                R7TrainCar editCar = GsonProvider.getDefaultGson().fromJson(trainCarJson, trainCarItemType);

                // An edited car is matched to list entries by its number, and only the listed
                // fields are copied; the ordinal number and passive-locomotive flag stay as they
                // are in the list.
                for (R7TrainCar car : trainCars) {
                    // Every list car with that number is updated, so duplicates all get the same
                    // values; a car with a null number throws here.
                    if(car.getNo().equals(editCar.getNo())) {
                        car.setLength(editCar.getLength());
                        car.setCargoWeight(editCar.getCargoWeight());
                        car.setWeight(editCar.getWeight());
                        car.setBrakeWeight(editCar.getBrakeWeight());
                        car.setSeries(editCar.getSeries());
                        car.setCountryCode(editCar.getCountryCode());
                        car.setBrakeType(editCar.getBrakeType());
                        car.setAxisQty(editCar.getAxisQty());
                        car.setConsignmentNoteId(editCar.getConsignmentNoteId());
                        car.setConsignmentNoteNo(editCar.getConsignmentNoteNo());
                        car.setFromStationId(editCar.getFromStationId());
                        car.setFromStationName(editCar.getFromStationName());
                        car.setToStationId(editCar.getToStationId());
                        car.setToStationName(editCar.getToStationName());
                        car.setProductId(editCar.getProductId());
                        car.setProductName(editCar.getProductName());
                        car.setOwnerId(editCar.getOwnerId());
                        car.setGenerateConsignmentNote(editCar.isGenerateConsignmentNote());
                        car.setComments(editCar.getComments());
                    }
                }
                break;

            case 4:
                String transferObjectJson = data.getStringExtra("R7_DOCUMENT");

                if(transferObjectJson != null && !transferObjectJson.isEmpty())
                {
                    // The result holds a Document whose details content is itself the JSON of the
                    // R7Document, so it is parsed twice.
                    Document transferObject = GsonProvider.getDefaultGson().fromJson(transferObjectJson, Document.class);
                    R7Document r7Document = GsonProvider.getDefaultGson().fromJson(transferObject.getDetailsContent(), R7Document.class);
                    addDocumentCars(r7Document);
                }

                break;
            case 2:
                // Mass edit returns the whole list, which replaces trainCars outright; trainCarNos
                // is not rebuilt here, so it keeps the numbers read when the view was created.
                String massEditTrainCarsJSON = data.getStringExtra("TRAIN_CARS");
                // An empty or missing list in the result keeps the current list.
                if(massEditTrainCarsJSON != null && !massEditTrainCarsJSON.isEmpty())
                {
                    Type tokenType2 = new TypeToken<ArrayList<R7TrainCar>>() {}.getType();
                    trainCars = GsonProvider.getDefaultGson().fromJson(massEditTrainCarsJSON, tokenType2);
                }

                break;
            case 3:
                // The composition is loaded only for ids above zero; the -1 default for a missing
                // extra and any non-positive id fall through without changes.
                Integer compositionId = data.getIntExtra("COMPOSITION_ID", -1);

                if(compositionId > 0)
                {
                    // The composition is loaded together with its items, which addCompositionCars
                    // walks in order.
                    Composition composition = CompositionRepository.getWithItems(compositionId);
                    addCompositionCars(composition);
                    // The list is reloaded here and again once the switch ends.
                    reloadTrainCars(-1);
                }
                break;
        }

        // After any successful result the step is refreshed from the current list, so the wizard
        // sees the count under trainCarsName and the JSON list under trainCarsId.
        stepData.getData().putString("trainCarsName", Integer.toString(trainCars.size()));
        stepData.getData().putString("trainCarsId", GsonProvider.getDefaultGson().toJson(trainCars));
        stepData.notifyDataChanged();
        // Re-sorting and redrawing make new or edited cars show in ordinal order.
        reloadTrainCars(-1);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
