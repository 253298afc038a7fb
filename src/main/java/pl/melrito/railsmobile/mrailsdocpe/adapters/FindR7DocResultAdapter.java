/*
 * Binds search results into list rows that show the planner task id, train date, start and end
 * station names, car count and train number. Station names come from an id-to-Station map handed
 * in with the results. setResults replaces the results and the map together, so lookups match the
 * current array. Every field is written on each bind, so a reused row view never keeps stale text.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.FindR7DocResult;

public class FindR7DocResultAdapter extends ArrayBaseAdapter<FindR7DocResult> {
    /**
     * Held as given, not copied, so later changes to the caller's map show up in the binds that
     * follow.
     */
    private HashMap<String, Station> stationsById;

    public FindR7DocResultAdapter(Context context, FindR7DocResult[] documents, HashMap<String, Station> stationsById) {
        super(context, documents);
        this.stationsById = stationsById;
    }

    /**
     * Replaces the items and the map only; nothing here tells the list view to refresh.
     */
    public void setResults(FindR7DocResult[] results, HashMap<String, Station> stationsById) {
        this.items = results;
        this.stationsById = stationsById;

    }

    @Override
    public View bindView(int position, FindR7DocResult result, View view) {
        if (view == null) {
            view = View.inflate(getContext(), R.layout.activity_imported_r7_list_adapter, null);
        }

        TextView planerId = view.findViewById(R.id.planer_task_id);
        TextView dateTextView = view.findViewById(R.id.date);
        TextView fromStation = view.findViewById(R.id.from_station);
        TextView trainCar = view.findViewById(R.id.train_count);
        TextView toStation = view.findViewById(R.id.to_station);
        TextView train = view.findViewById(R.id.train_no);

        if (result.getPlanerTaskId() != null) {
            planerId.setText(Objects.toString(result.getPlanerTaskId()));
        } else {
            planerId.setText("");
        }
        if (result.getTrainDate() != null) {
            dateTextView.setText(DateFormats2.dateFormat.format(result.getTrainDate()));
        } else {
            dateTextView.setText("");
        }

        // A missing id, or an id absent from the map, gives a blank name. A null map would throw
        // NullPointerException.
        if (result.getFromStationId() != null && stationsById.get(result.getFromStationId()) != null) {
            fromStation.setText(stationsById.get(result.getFromStationId()).getName());
        } else {
            fromStation.setText("");
        }
        // A null count shows "0", so an unknown count looks the same as an empty train.
        if (result.getTrainCarCount() != null) {
            trainCar.setText(Objects.toString(result.getTrainCarCount()));
        } else {
            trainCar.setText("0");
        }

        if (result.getToStationId() != null && stationsById.get(result.getToStationId()) != null) {
            toStation.setText(stationsById.get(result.getToStationId()).getName());
        } else {
            toStation.setText("");
        }
        if (result.getTrainNo() != null && !result.getTrainNo().isEmpty()) {
            train.setText(result.getTrainNo());
        } else {
            train.setText("");
        }
        return view;
    }
}
