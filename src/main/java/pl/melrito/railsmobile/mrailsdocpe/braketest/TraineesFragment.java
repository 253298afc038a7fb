/*
 * Wizard page that shows and edits the trainee list of an R7 document. The list is parsed from the
 * step's traineesId JSON in onViewCreated, shown through a ThineWorkerAdapter, grown through a
 * worker dictionary dialog whose pick comes back in onItemSelected, and shrunk through a context
 * menu and a yes/no dialog. After each change the count goes to traineesName and the JSON list to
 * traineesId on the TraineesStep, followed by notifyDataChanged. onAttach must run before
 * onCreate, because onCreate looks the step up through the wizard callbacks it stores.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import java.util.List;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7DocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.adapters.ThineWorkerAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.WorkerAdapter;
import pl.melrito.railsmobile.mrailsdocpe.types.DeleteOperation;
import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;
import pl.melrito.railsmobile.mrailsdocpe.review.TraineesStep;
import pl.melrito.railsmobile.mrailsdocpe.wizard.PageFragmentCallbacks;

/**
 * Wizard step listing the trainees of an R7 document.
 */
public class TraineesFragment extends Fragment
        implements ItemSelectionListener {

    /**
     * Shared delete-confirmation builder: showDeleteDialog sets its message and No button once,
     * and confirmRemoveTrainee swaps in a Yes button for each trainee.
     */
    private android.support.v7.app.AlertDialog.Builder dialog;
    /**
     * Current trainees; null until onViewCreated loads it, and package-visible so the delete
     * listener can change it.
     */
    ArrayList<ThineWorker> trainees;
    private ListView listView;
    private ThineWorkerAdapter adapter;
    private EditMode mode;
    private List<String> traineeNames;
    /**
     * Wizard step that receives the serialized list; set in onCreate from the key1 argument.
     */
    TraineesStep draft;
    private PageFragmentCallbacks wizard;

    /**
     * Copies trainees into an array, hands it to the adapter and reattaches the adapter so the
     * ListView redraws; a null or empty list gives an empty array. A non-negative index scrolls to
     * and focuses that row, while -1 keeps the current position.
     */
    void refreshList(int newSectionIdx) {
        try {
            ThineWorker[] array = new ThineWorker[0];
            if (trainees != null && trainees.size() > 0) {
                array = new ThineWorker[trainees.size()];
                for (int i = 0; i < trainees.size(); i++) {
                    array[i] = trainees.get(i);
                }
            }
            adapter.setWorkers(array);
            listView.setAdapter(adapter);
            if (newSectionIdx >= 0) {
                listView.setSelection(newSectionIdx);
                listView.requestFocusFromTouch();
            }
        } catch (Exception ex) {
            ToastUtil.showSingleToast(ex.getMessage());
            ex.printStackTrace();
        }
    }

    private void showTraineeSelector(final UserRole role) {
        ChooseDictionaryDialogFragment fragment = new ChooseDictionaryDialogFragment<Worker>();
        WorkerAdapter adapter = new WorkerAdapter(getActivity(), role);
        fragment.setAdapter(adapter);
        // Single select, so onItemSelected reads one chosen worker.
        fragment.setMultiSelect(false);
        // 660 is the id the dialog passes back; onItemSelected ignores callbacks carrying any
        // other id.
        fragment.setPrimaryIndex(660);
        fragment.setDictionaryListener(this);
        fragment.show(getActivity().getSupportFragmentManager(),
                getString(R.string.title_trainee));
    }

    /**
     * Entry point for the add button; opens the selector for UserRole.All and turns failures into
     * a toast.
     */
    final void showAllTrainees() {
        try {
            showTraineeSelector(UserRole.All);
        } catch (Exception ex) {
            ToastUtil.showSingleToast(ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Prepares the builder without a Yes button; confirmRemoveTrainee must add one before the
     * dialog is shown.
     */
    private void showDeleteDialog() {
        dialog = new android.support.v7.app.AlertDialog.Builder(getContext());
        dialog.setMessage(getString(R.string.question_msg_delete_r7_trainee));
        dialog.setNegativeButton(getString(R.string.btn_no), new TraineeDeleteCancelListener(this));
    }

    /**
     * The key names the wizard step and is stored under key1 in the arguments, which Android keeps
     * when the fragment is recreated.
     */
    public static TraineesFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key1", key);
        TraineesFragment fragment = new TraineesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getArguments().getString("key1");
        // wizard is already set here, because onAttach runs before onCreate.
        draft = (TraineesStep) wizard.getStep(key);
        try {
            // trainees is filled only in onViewCreated, so this write-back runs only when the
            // field already holds a list.
            if (trainees != null) {
                draft.getData().putString("traineesName", Integer.toString(trainees.size()));
                draft.getData().putString("traineesId", GsonProvider.getDefaultGson().toJson(trainees));
                draft.notifyDataChanged();
            }
        } catch (Exception ex) {
            ToastUtil.showSingleToast(ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_r7_document_step4, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setupFragmentView(getActivity(), getView());
        TextView v = (TextView) view.findViewById(android.R.id.title);
        v.setText(draft.getTitle());
        R7DocumentWizardActivity activity = (R7DocumentWizardActivity) getActivity();
        // The list is read from the step found under the r7_step4 key through the activity, not
        // from draft.
        String traineesJson = activity.getStep(getString(R.string.r7_step4)).getData().getString("traineesId");
        // A null or empty string starts an empty list; otherwise Gson parses it with
        // TraineeListTypeToken so the elements come out as ThineWorker objects.
        if (traineesJson != null && !traineesJson.isEmpty()) {
            Type listType = new TraineeListTypeToken(this).getType();
            trainees = GsonProvider.getDefaultGson().fromJson(traineesJson, listType);
        } else {
            trainees = new ArrayList<>();
        }
        listView = (ListView) view.findViewById(R.id.traineesListView);
        adapter = new ThineWorkerAdapter(getActivity(), (ThineWorker[]) trainees.toArray(new ThineWorker[0]));
        listView.setAdapter(adapter);

        traineeNames = new ArrayList<String>();
        for (ThineWorker oWorker : trainees) {
            traineeNames.add(oWorker.getFirstName() + " " + oWorker.getLastName());
        }
        registerForContextMenu(listView);
        Button btn = (Button) view.findViewById(R.id.addTrainCarBtn);
        btn.setOnClickListener(new AddTraineeClickListener(this));
        // Rebuilds the shared delete builder each time the view is created.
        showDeleteDialog();
        Intent oIntent = getActivity().getIntent();
        // MODE comes from the launching intent; Preview hides the add button here and the delete
        // entry in the context menu.
        mode = (EditMode) oIntent.getSerializableExtra("MODE");
        if ((mode != null) && (mode == EditMode.Preview)) {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the Yes button to delete this trainee, then shows a dialog from the shared builder.
     */
    void confirmRemoveTrainee(ThineWorker trainee) {
        dialog.setPositiveButton(getResources().getText(R.string.btn_yes),
                new TraineeDeleteConfirmListener(this, trainee));
        dialog.show();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the trainee list gets this menu; the trainee is looked up from the adapter at the
        // pressed position. Each string in list_menu_trainees_actions becomes an item whose id and
        // order are its index, and only the item at DeleteOperation.Delete's ordinal gets a
        // handler, hidden in Preview mode.
        if (v.getId() == R.id.traineesListView) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            ThineWorker trainee = adapter.getItem(info.position);
            String[] menuItems = getResources().getStringArray(R.array.list_menu_trainees_actions);
            for (int i = 0; i < menuItems.length; i++) {
                MenuItem item = menu.add(Menu.NONE, i, i, menuItems[i]);
                if (i == DeleteOperation.Delete.ordinal()) {
                    item.setOnMenuItemClickListener(new TraineeDeleteMenuListener(this, trainee));
                    item.setVisible(mode != EditMode.Preview);
                    continue;
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stops at once if the host activity cannot supply wizard steps.
        if (!(activity instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }

        wizard = (PageFragmentCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to an activity it has left.
        wizard = null;
    }

    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment dialog, int id, boolean isSelected) {
        // Ignores results from any dictionary other than the one opened with id 660.
        if (id != 660) {
            return;
        }
        Worker worker = ((ChooseDictionaryDialogFragment<Worker>) dialog).getSelectedItem();

        // Matching by id turns away a worker who is already listed, with a toast and no change.
        if (worker != null) {
            ThineWorker thineWorker = worker.toThineWorker();
            for (ThineWorker trainee : trainees) {
                if (trainee.getId().equals(thineWorker.getId())) {
                    ToastUtil.showSingleToast(getString(R.string.validation_trainee_already_in_r7_document));
                    return;
                }
            }
            trainees.add(thineWorker);
        }
        // Also reached when nothing was selected; the step is then rewritten with the unchanged
        // list.
        draft.getData().putString("traineesName", Integer.toString(trainees.size()));
        draft.getData().putString("traineesId", GsonProvider.getDefaultGson().toJson(trainees));
        draft.notifyDataChanged();
        refreshList(-1);
    }
}
