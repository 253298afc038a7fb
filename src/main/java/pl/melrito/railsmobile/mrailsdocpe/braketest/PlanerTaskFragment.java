/*
 * Screen for choosing one planner task. The search parameters are restored from saved state, or
 * else built from the current user's login and the present time. The search button sends them as
 * Gson JSON to the DOCPE service's GetTasks call, and PlanerTasksCallback fills the adapter with
 * the reply. Tapping a row records its position, and getValue and selectedTask return that row's
 * task to whoever queries this fragment as a ValueProvider.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import pl.melrito.railsmobile.coreprovider.callbacks.ValueProvider;
import pl.melrito.railsmobile.coreprovider.business.InfoManager;
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.settings.UserContext;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.PlanerTaskAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.GetPlanerTasksParams;

public class PlanerTaskFragment extends Fragment implements ItemSelectionListener, ValueProvider {
    TextView fromDateView;
    Calendar calendar;
    /**
     * -1 means no row has been tapped yet. selectedTask treats any negative index as nothing
     * chosen.
     */
    int selectedIndex = -1;
    PlanerTaskAdapter taskAdapter;
    /**
     * onViewCreated replaces this instance, so it is only in use before the view exists.
     */
    GetPlanerTasksParams searchParams = new GetPlanerTasksParams();
    ListView tasksList;

    @Override
    public Object getValue() {
        return this.selectedTask();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_planer_task, container, false);
    }

    final void loadTasks() {
        PlanerTasksCallback callback = new PlanerTasksCallback(this, PlanerTask[].class, this.getActivity());
        InfoManager.callService("DOCPE","GetTasks", GsonProvider.getDefaultGson().toJson(this.searchParams, GetPlanerTasksParams.class), callback);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            // Non-empty saved state is read under the same key that onSaveInstanceState writes.
            // The worker id is set again so that it always follows the user who is logged in now.
            this.searchParams = (GetPlanerTasksParams)savedInstanceState.getSerializable("findPlanerTasksParams");
            this.searchParams.setWorkerId(UserContext.getCurrentUser().getLogin());
        } else {
            this.searchParams = new GetPlanerTasksParams();
            this.searchParams.setWorkerId(UserContext.getCurrentUser().getLogin());
            // A fresh screen defaults the filter to the current moment, including the time of day.
            this.searchParams.setForDate(Calendar.getInstance().getTime());
        }

        FloatingActionButton findButton = this.getActivity().findViewById(R.id.btn_find_planer_task);
        findButton.setOnClickListener(new PlanerTaskSearchClickListener(this));
        this.fromDateView = this.getActivity().findViewById(R.id.input_from_date);
        // Restored parameters may carry a null date, for example after the clear button was used,
        // and then the field stays empty.
        Date date = this.searchParams.getForDate();
        if (date != null) {
            this.fromDateView.setText(DateFormats2.dateFormat.format(date));
        }

        // The calendar starts at the present time rather than at the restored date, so the picker
        // opens on today even when the field shows another day.
        this.calendar = Calendar.getInstance();
        PlanerTaskDateSetListener dateSetListener = new PlanerTaskDateSetListener(this);
        this.fromDateView.setOnClickListener(new PlanerTaskDateClickListener(this, dateSetListener));
        this.tasksList = this.getActivity().findViewById(R.id.planer_tasks_list);
        // The adapter starts empty; PlanerTasksCallback later sets its tasks.
        this.taskAdapter = new PlanerTaskAdapter(this.getContext(), new PlanerTask[0]);
        this.tasksList.setAdapter(this.taskAdapter);
        this.tasksList.setOnItemClickListener(new PlanerTaskItemClickListener(this));
        this.setupClearButton();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable requires the parameters to be Serializable, and onViewCreated reads them
        // back under this key.
        outState.putSerializable("findPlanerTasksParams", this.searchParams);
    }

    private void setupClearButton() {
        Button clearButton = this.getActivity().findViewById(R.id.input_from_date_clear);
        clearButton.setOnClickListener(new PlanerTaskClearDateListener(this));
    }

    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment dialog, int position, boolean checked) {
    }

    /**
     * Returns null after showing a toast when no row has been tapped, and otherwise returns the
     * adapter item at the stored position. loadTasks does not reset selectedIndex, so after a new
     * search the index refers to the same position in the new list.
     */
    public PlanerTask selectedTask() {
        if (this.selectedIndex < 0) {
            ToastUtil.showToastSafely("Musisz wybra\u0107 zadanie");
            return null;
        } else {
            return this.taskAdapter.getItem(this.selectedIndex);
        }
    }
}
