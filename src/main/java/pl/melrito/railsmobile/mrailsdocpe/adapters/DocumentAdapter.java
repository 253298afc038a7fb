/*
 * Fills one row of the document list from a Document whose details deserialize to an R7Document.
 * Stations are resolved through the id-keyed map given at construction. Every field is set on
 * every bind, including empty text, zero counts and transparent backgrounds. This matters because
 * a recycled convertView would otherwise keep another document's values. Each row's actions button
 * gets its own DocumentActionListener.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.types.DocumentState;

public class DocumentAdapter extends ArrayBaseAdapter<Document> {

    /**
     * Station lookup by id, used to show names for the from and to station ids; it must be
     * non-null whenever a document carries a non-empty station id.
     */
    private HashMap<String, Station> stationsById;

    public DocumentAdapter(Context context, Document[] items, HashMap<String, Station> stationsById) {
        super(context, items);
        this.stationsById = stationsById;
    }

    @Override
    public View bindView(int position, Document item, View convertView) {
        View view = convertView;
        if(view == null) {
            view = View.inflate(getContext(), R.layout.activity_r7_list_item, null);
        }

        TextView planerTaskId = (TextView) view.findViewById(R.id.planer_task_id);
        TextView date = (TextView) view.findViewById(R.id.date);
        TextView fromStation = (TextView) view.findViewById(R.id.from_station);
        TextView trainCount = (TextView) view.findViewById(R.id.train_count);
        TextView toStation = (TextView) view.findViewById(R.id.to_station);
        TextView trainNo = (TextView) view.findViewById(R.id.train_no);
        TextView conductor = (TextView) view.findViewById(R.id.conductor);
        TextView trainedWorkersCount = (TextView) view.findViewById(R.id.tarined_workers_count);

        // The cast requires the details content to be an R7Document and non-null, since it is
        // dereferenced unconditionally below; any other type throws ClassCastException here.
        R7Document r7Document = (R7Document) item.getDeserializedDetailsContent();

        // Accepted rows get an orange id and date background, prepared rows a light green one.
        // Other states clear it, as a recycled row may carry another document's color.
        if(item.getStatus() == DocumentState.DocumentStateAccepted.getValue()) {
            planerTaskId.setBackgroundColor(Color.rgb(255, 165, 0));
            date.setBackgroundColor(Color.rgb(255, 165, 0));
        } else if (item.getStatus() == DocumentState.DocumentStatePrepared.getValue()) {
            planerTaskId.setBackgroundColor(Color.rgb(136, 255, 89));
            date.setBackgroundColor(Color.rgb(136, 255, 89));
        } else {
            planerTaskId.setBackgroundColor(Color.TRANSPARENT);
            date.setBackgroundColor(Color.TRANSPARENT);
        }

        // A free-locomotive document highlights the train number in khaki; the else branch resets
        // the color for recycled rows.
        if(r7Document.getIsFreeLocomotive()){
            trainNo.setBackgroundColor(Color.rgb(240, 230, 140));
        } else {
            trainNo.setBackgroundColor(Color.TRANSPARENT);
        }

        // The check is on the task id, but the name is what is shown; when the id is set and the
        // name is null, Objects.toString renders the text "null".
        if(r7Document.getPlanerTaskId() != null) {
            planerTaskId.setText(Objects.toString(r7Document.getPlanerTasksName()));
        } else {
            planerTaskId.setText("");
        }

        if(r7Document.getTrainDate() != null) {
            date.setText(DateFormats2.dateFormat.format(r7Document.getTrainDate()));
        } else {
            date.setText("");
        }

        // A station name is shown only when the id is non-null, non-empty and found in the map.
        // For example, id "" or an id absent from the map both leave the field empty.
        if(r7Document.getFromStationId() != null && !r7Document.getFromStationId().isEmpty() && stationsById.get(r7Document.getFromStationId()) != null) {
            fromStation.setText(stationsById.get(r7Document.getFromStationId()).getName());
        } else {
            fromStation.setText("");
        }

        // The car count is the list size, so a null list and an empty list both display "0", and
        // five cars display "5".
        if(r7Document.getTrainCars() != null) {
            trainCount.setText(Objects.toString(r7Document.getTrainCars().size()));
        } else {
            trainCount.setText("0");
        }

        if(r7Document.getToStationId() != null && !r7Document.getToStationId().isEmpty() && stationsById.get(r7Document.getToStationId()) != null) {
            toStation.setText(stationsById.get(r7Document.getToStationId()).getName());
        } else {
            toStation.setText("");
        }

        if(r7Document.getTrainNo() != null && !r7Document.getTrainNo().isEmpty()) {
            trainNo.setText(r7Document.getTrainNo());
        } else {
            trainNo.setText("");
        }

        // First and last name joined by one space; a null part prints as "null" through string
        // concatenation.
        if(r7Document.getConductor() != null) {
            conductor.setText(r7Document.getConductor().getFirstName() + " " + r7Document.getConductor().getLastName());
        } else {
            conductor.setText("");
        }

        if(r7Document.getTrainedWorkers() != null) {
            trainedWorkersCount.setText(Objects.toString(r7Document.getTrainedWorkers().size()));
        } else {
            trainedWorkersCount.setText("0");
        }

        // A new listener is attached on each bind, replacing the one a recycled row held.
        AppCompatButton actionButton = (AppCompatButton) view.findViewById(R.id.r7_item_actions_button);
        actionButton.setOnClickListener(new DocumentActionListener(this));

        return view;
    }

}
