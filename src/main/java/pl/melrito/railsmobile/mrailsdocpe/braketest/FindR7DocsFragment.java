/*
 * Search screen for R7 documents. Each input view gets its own listener class, and these listeners
 * write into the shared searchParams object. When the SearchWithoutClick resource check is true,
 * the date listeners and the show-mine switch call search() at once; otherwise the floating button
 * starts it. search() sends searchParams as Gson JSON to the DOC service's FindR7Docs call, and
 * R7FindCallback handles the reply. Tapping a result passes its id to showDocument, which requests
 * GetR7Doc through DocumentCallback.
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
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.InfoManager;
import pl.melrito.railsmobile.coreprovider.business.StationCodeType;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.FindR7DocResultAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.FindR7DocResult;
import pl.melrito.railsmobile.mrailsdocpe.dto.FindR7DocsParams;

public class FindR7DocsFragment extends Fragment {
    TextView documentNoView;
    TextView panelIdView;
    TextView dateFromView;
    TextView dateToView;
    TextView trainNoView;
    /**
     * Shared mutable filter state: the watchers, the switch and the date listeners all write into
     * it, and search() reads it at call time.
     */
    FindR7DocsParams searchParams = new FindR7DocsParams();
    /**
     * One calendar serves both the date-from and date-to pickers. Both dialogs open on it and both
     * set-listeners write the picked day into it, so each dialog opens on whichever day was picked
     * last.
     */
    Calendar calendar;
    /**
     * Set in onViewCreated from the configuration. The date listeners and the show-mine switch
     * read it to decide whether a change searches immediately.
     */
    boolean searchOnChange = false;
    /**
     * collectStations reads these codes at call time.
     */
    String[] slkCodes;
    FindR7DocResultAdapter resultsAdapter;
    ListView resultsList;
    private Switch showMineSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_r7, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag is read once each time the view is created, so a later change in the
        // configuration takes effect only when the view is built again.
        this.searchOnChange = ConfigHelper.getConfig().checkResources("SearchWithoutClick");
        // Views are looked up through the activity rather than through the view passed in here.
        this.bindViews();
        this.setupClearButtons();
        this.resultsList = this.getActivity().findViewById(R.id.r7_list);
        // The adapter starts with no results and an empty station map.
        this.resultsAdapter = new FindR7DocResultAdapter(this.getContext(), new FindR7DocResult[0], new HashMap());
        this.resultsList.setOnItemClickListener(new R7DocItemClickListener(this));
        FloatingActionButton findButton = this.getActivity().findViewById(R.id.btn_find_r7);
        findButton.setOnClickListener(new SearchClickListener(this));
    }

    final void search() {
        R7FindCallback callback = new R7FindCallback(this, FindR7DocResult[].class, this.getActivity());
        // searchParams is serialized at this moment, so edits made after the call do not affect
        // the pending request.
        InfoManager.callService("DOC","FindR7Docs", GsonProvider.getDefaultGson().toJson(this.searchParams, FindR7DocsParams.class), callback);
    }

    /**
     * Collects each distinct from-station and to-station id in first-seen order. For example,
     * results A→B and B→C give [A, B, C]. The contains check is a linear scan over the list built
     * so far.
     */
    String[] collectStationIds(FindR7DocResult[] results) {
        ArrayList ids = new ArrayList();

        for(int i = 0; i < results.length; ++i) {
            FindR7DocResult result = results[i];
            if (!ids.contains(result.getFromStationId())) {
                ids.add(result.getFromStationId());
            }

            if (!ids.contains(result.getToStationId())) {
                ids.add(result.getToStationId());
            }
        }

        return (String[])ids.toArray(new String[ids.size()]);
    }

    /**
     * Maps each station returned for slkCodes by its SLK code. If two stations share a code, the
     * later one replaces the earlier one.
     */
    final HashMap<String, Station> collectStations() {
        HashMap<String, Station> stations = new HashMap<>();
        for (Station station : DictionaryRepository.findStationsByCodes(this.slkCodes, StationCodeType.SlkCode)) {
            stations.put(station.getSlkCode(), station);
        }

        return stations;
    }

    /**
     * documentId is unboxed for Integer.toString, so a null id throws a NullPointerException
     * inside the try, and the catch below handles it.
     */
    void showDocument(Integer documentId) {
        try {
            DocumentCallback callback = new DocumentCallback(this, Document.class);
            InfoManager.callService("DOC","GetR7Doc", Integer.toString(documentId), callback);
        } catch (Exception e) {
            Toast.makeText(this.getActivity(), e.getMessage(), 0);
            e.printStackTrace();
        }

    }

    /**
     * Attaches one clear listener to each of the five inputs: document number, panel id, train
     * number, date from and date to.
     */
    private void setupClearButtons() {
        Button clearButton = this.getActivity().findViewById(R.id.input_r7No_clear);
        clearButton.setOnClickListener(new ClearDocNoListener(this));
        clearButton = this.getActivity().findViewById(R.id.input_r7PanelId_clear);
        clearButton.setOnClickListener(new ClearPanelIdListener(this));
        clearButton = this.getActivity().findViewById(R.id.input_r7TrainNo_clear);
        clearButton.setOnClickListener(new ClearTrainNoListener(this));
        clearButton = this.getActivity().findViewById(R.id.input_r7DateFrom_clear);
        clearButton.setOnClickListener(new ClearTrainDateFromListener(this));
        clearButton = this.getActivity().findViewById(R.id.input_r7DateTo_clear);
        clearButton.setOnClickListener(new ClearTrainDateToListener(this));
    }

    private void bindViews() {
        this.showMineSwitch = (Switch)this.getActivity().findViewById(R.id.switch_show_mine);
        this.showMineSwitch.setOnCheckedChangeListener(new R7ShowMineCheckListener(this));
        this.documentNoView = this.getActivity().findViewById(R.id.input_r7No);
        this.documentNoView.addTextChangedListener(new R7DocumentNoWatcher(this));
        this.panelIdView = this.getActivity().findViewById(R.id.input_r7PanelId);
        this.panelIdView.addTextChangedListener(new R7PanelIdWatcher(this));
        this.trainNoView = this.getActivity().findViewById(R.id.input_r7TrainNo);
        this.trainNoView.addTextChangedListener(new R7TrainNoWatcher(this));
        this.dateFromView = this.getActivity().findViewById(R.id.input_r7DateFrom);
        // The calendar is created here, before the date click listeners that read it are attached,
        // and it starts at the current date and time.
        this.calendar = Calendar.getInstance();
        R7DateFromSetListener dateFromListener = new R7DateFromSetListener(this);
        // The same date-set listener instance is reused for every dialog opened from this field.
        this.dateFromView.setOnClickListener(new R7DateFromClickListener(this, dateFromListener));
        this.dateToView = this.getActivity().findViewById(R.id.input_r7DateTo);
        R7DateToSetListener dateToListener = new R7DateToSetListener(this);
        this.dateToView.setOnClickListener(new R7DateToClickListener(this, dateToListener));
    }
}
