/*
 * Lets the user pick a start date, list the locally stored "R7PE" documents created since then,
 * and choose one. onViewCreated wires the date field, search button, clear button and result list
 * to listener classes that share this fragment's package-private fields. R7DateSetListener writes
 * dateFrom, R7ClearDateListener clears it, R7SearchClickListener calls loadR7Documents, and
 * R7ItemClickListener returns the tapped document to the calling activity. loadR7Documents keeps
 * the raw documents in documents, so each list position maps to the same index there.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.business.StationCodeType;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.coreprovider.util.ViewUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.FindR7DocResultAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.FindR7DocResult;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

public class ChooseR7Fragment extends Fragment {

    /**
     * Lower bound of the search; null means no date was chosen, which loadR7Documents turns into
     * the epoch.
     */
    Date dateFrom;
    /**
     * Holds the picked day so the date dialog reopens on it; it starts at the current date and
     * time.
     */
    Calendar dateFromCalendar;
    TextView dateFromView;
    /**
     * Kept in the same order as the adapter rows, so a row position indexes this list directly.
     */
    List<Document> documents;
    private ListView resultsList;
    private FindR7DocResultAdapter resultsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_r7, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        ViewUtils.hideKeyboard(getActivity(), getView());

        dateFromView = getActivity().findViewById(R.id.input_r7DateFrom);
        dateFromCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateFromListener = new R7DateSetListener(this);
        dateFromView.setOnClickListener(new R7DateClickListener(this, dateFromListener));


        FloatingActionButton searchButton = getActivity().findViewById(R.id.btn_choose_r7);
        searchButton.setOnClickListener(new R7SearchClickListener(this));


        Button clearDatesButton = getActivity().findViewById(R.id.input_r7DateFrom_clear);
        clearDatesButton.setOnClickListener(new R7ClearDateListener(this));

        resultsList = getActivity().findViewById(R.id.r7_list);
        // Starts empty; it is attached to the list only when a search runs.
        resultsAdapter = new FindR7DocResultAdapter(getContext(), new FindR7DocResult[0], new HashMap<String, Station>());
        resultsList.setOnItemClickListener(new R7ItemClickListener(this));
    }

    final void loadR7Documents() {
        if(dateFrom == null){
            // Date(0L) is the epoch, so with no date chosen every stored document qualifies.
            dateFrom = new Date(0L);
        }
        // Results come back newest first by create date.
        documents = DocumentManager.findDocumentsSince("R7PE", dateFrom, "CreateDate DESC");
        if (documents == null || documents.isEmpty()) {
            // A toast; the method carries on with an empty list and shows it when the result is
            // empty or missing.
            ToastUtil.showToastSafely(getString(R.string.r7NotFound));
            documents = new ArrayList<>();
        }
        List<String> stationCodes = new ArrayList<>();
        FindR7DocResult results[] = new FindR7DocResult[documents.size()];
        for (int i = 0; i < documents.size(); i++) {
            Document doc = documents.get(i);
            // Each document's details JSON is parsed twice: once as R7Document, for the car list
            // and station ids, and once as FindR7DocResult, for the row shown.
            R7Document r7Doc = GsonProvider.getDefaultGson().fromJson(doc.getDetailsContent(), R7Document.class);
            FindR7DocResult r7Result = GsonProvider.getDefaultGson().fromJson(doc.getDetailsContent(), FindR7DocResult.class);
            // A missing car list counts as 0 cars.
            if(r7Doc.getTrainCars() != null){
                r7Result.setTrainCarCount(r7Doc.getTrainCars().size());
            } else {
                r7Result.setTrainCarCount(0);
            }
            String fromStation = r7Doc.getFromStationId();
            String toStation = r7Doc.getToStationId();
            // Station codes are gathered without duplicates, e.g. documents going A to B and B to
            // C give [A, B, C], so one dictionary lookup serves every row.
            if(!stationCodes.contains(fromStation)) {
                stationCodes.add(fromStation);
            }
            if(!stationCodes.contains(toStation)) {
                stationCodes.add(toStation);
            }

            results[i] = r7Result;

        }
        String[] stationsArray = stationCodes.toArray(new String[stationCodes.size()]);
        // The adapter gets the rows with a code-to-station map and is attached again on each
        // search.
        resultsAdapter.setResults(results, stationsByCode(stationsArray));
        resultsList.setAdapter(resultsAdapter);
    }

    /**
     * Maps each station's SLK code to the station for the given codes; codes with no matching
     * station get no entry, and if two stations share a code the last one wins.
     */
    private HashMap<String, Station> stationsByCode(String [] codes){
        HashMap<String, Station> stations = new HashMap<>();
        List<Station> toAdd = DictionaryRepository.findStationsByCodes(codes, StationCodeType.SlkCode);
        for(Station s : toAdd){
            stations.put(s.getSlkCode(), s);
        }
        return stations;
    }

}
