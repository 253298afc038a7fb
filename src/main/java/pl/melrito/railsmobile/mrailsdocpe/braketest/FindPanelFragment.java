/*
 * Holds a panel search form in which the panel number, station and from-date fields fill a
 * FindPanelsParams; searchPanels sends it as JSON to the "FindPanels" service, and PanelsCallback
 * fills the list. The listener classes in this package change searchParams and the form fields
 * directly. When the "SearchWithoutClick" configuration resource is set, typing a panel number or
 * choosing a station searches at once; otherwise only the button searches. The filters survive
 * recreation through the saved state bundle, and getValue returns the panel at selectedIndex.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import pl.melrito.railsmobile.coreprovider.business.InfoManager;
import pl.melrito.railsmobile.coreprovider.callbacks.ValueProvider;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.ItemSelectionListener;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.PanelAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.StationAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.FindPanelsParams;
import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;

import static pl.melrito.railsmobile.coreprovider.util.DateFormats2.dateFormat;

public class FindPanelFragment extends Fragment implements ItemSelectionListener, ValueProvider {

    /**
     * Compared with the request code passed to onItemSelected; calls with any other code are
     * ignored.
     */
    private final int stationRequestCode = 1;
    PanelAdapter panelsAdapter;
    ListView panelsList;
    TextView panelNoInput;
    TextView stationInput;
    TextView fromDateInput;
    Calendar calendar;
    /**
     * -1 means no panel has been chosen.
     */
    int selectedIndex = -1;
    /**
     * Filter state shared with the listener classes; it is written to saved state and sent as JSON
     * on each search.
     */
    FindPanelsParams searchParams = new FindPanelsParams();
    /**
     * Read from configuration in onViewCreated and checked by the text watcher and the station
     * picker result.
     */
    boolean searchOnInput = false;

    @Override
    public Object getValue() {
        return getSelectedPanel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_panel, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        searchOnInput = ConfigHelper.getConfig().checkResources("SearchWithoutClick");

        // After recreation, the saved filters replace fresh ones and the from-date field is
        // refilled from them below; the panel number and station fields are not refilled here.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            searchParams = (FindPanelsParams) savedInstanceState.getSerializable("findPanelsParams");
        } else {
            searchParams = new FindPanelsParams();
        }

        FloatingActionButton findPanelsButton = getActivity().findViewById(R.id.btn_find_panels);
        findPanelsButton.setOnClickListener(new FindPanelsClickListener(this));

        panelNoInput = getActivity().findViewById(R.id.input_panelNo);
        panelNoInput.addTextChangedListener(new PanelNoTextWatcher(this));

        stationInput = getActivity().findViewById(R.id.input_stationId);
        stationInput.setOnClickListener(new StationClickListener(this));

        fromDateInput = getActivity().findViewById(R.id.input_from_date);
        Date fromDate = searchParams.getFromDate();
        if (fromDate != null) {
            fromDateInput.setText(dateFormat.format(fromDate));
        }

        calendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener dateSetListener = new SearchFormDateSetListener(this);

        fromDateInput.setOnClickListener(new SearchFormDateClickListener(this, dateSetListener));

        panelsList = getActivity().findViewById(R.id.panels_list);
        // Attached while empty, so the list has an adapter before any search; PanelsCallback puts
        // results into it.
        panelsAdapter = new PanelAdapter(getContext(), new Panel[0]);

        panelsList.setAdapter(panelsAdapter);
        panelsList.setOnItemClickListener(new SearchFormPositionListener(this));

        bindClearButtons();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onViewCreated reads back.
        outState.putSerializable("findPanelsParams", searchParams);
    }

    final void pickStation() {
        // A single-select station dialog whose choice comes back through onItemSelected on this
        // fragment.
        ChooseDictionaryDialogFragment<Station> stationPicker = new ChooseDictionaryDialogFragment<>();
        StationAdapter adapter = new StationAdapter(getActivity());
        stationPicker.setAdapter(adapter);
        stationPicker.setMultiSelect(false);
        stationPicker.setPrimaryIndex(1);
        stationPicker.setDictionaryListener(this);
        stationPicker.show(getActivity().getSupportFragmentManager(), getString(R.string.title_stations));
    }

    @Override
    public void onItemSelected(ChooseDictionaryDialogFragment dialog, int requestCode, boolean selected) {
        if (requestCode == stationRequestCode) {
            // A null selection clears the station filter and the field text.
            Station selectedItem = (Station) dialog.getSelectedItem();
            if (selectedItem != null) {
                // The filter holds the station's SLK code while the field shows its name.
                searchParams.setStationId(selectedItem.getSlkCode());
                stationInput.setText(selectedItem.getName());
            } else {
                searchParams.setStationId(null);
                stationInput.setText("");
            }
            if (searchOnInput) {
                searchPanels();
            }
        }
    }

    private void bindClearButtons() {
        Button clearPanelIdButton = getActivity().findViewById(R.id.input_panelNo_clear);
        clearPanelIdButton.setOnClickListener(new SearchFormClearIdListener(this));

        Button clearStationIdButton = getActivity().findViewById(R.id.input_stationId_clear);
        clearStationIdButton.setOnClickListener(new SearchFormClearStationListener(this));

        Button clearFromDateButton = getActivity().findViewById(R.id.input_from_date_clear);
        clearFromDateButton.setOnClickListener(new FromDateClearListener(this));
    }

    public void searchPanels() {
        // Each call starts a new request with the current filters; PanelsCallback shows the
        // results.
        InfoManager.callService("DOC", "FindPanels",
                GsonProvider.getDefaultGson().toJson(searchParams, FindPanelsParams.class),
                new PanelsCallback(this, Panel[].class, getActivity()));
    }

    public Panel getSelectedPanel() {
        // Returns null after a toast when no panel has been chosen.
        if (selectedIndex < 0) {
            ToastUtil.showToastSafely("Musisz wybra\u0107 panel");
            return null;
        }
        return panelsAdapter.getItem(selectedIndex);
    }


}
