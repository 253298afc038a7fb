/*
 * Backs a train car search list: setLabel wraps the typed text in % wildcards, queries
 * DictionaryRepository.findTrainCars and replaces the item array, and getItemView fills the shared
 * list_row layout with id, number and subtitle info through null-safe helpers that turn missing
 * values into empty strings.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;

public class TrainCarAdapter extends TextRowAdapter<TrainCar> {
    public TrainCarAdapter(Context ctx) {
        // Starts empty, so nothing is listed before the first search.
        super(ctx, new TrainCar[0]);
    }

    @Override
    public void setLabel(String value) {
        // Example: "45" becomes "%45%", matching the text anywhere rather than only at the start.
        value = "%" + value + "%";
        List<TrainCar> locos = DictionaryRepository.findTrainCars(value, null, true);
        items = locos.toArray(new TrainCar[locos.size()]);
    }

    @Override
    public View getItemView(int position, TrainCar item, View convertView) {
        View row = convertView;
        if (row == null) {
            row = View.inflate(getContext(), LayoutIds.list_row, null);
        }
        // The helpers accept a null item, so each field is set to "" for it.
        final TextView IDView = (TextView) row.findViewById(ViewIds.ID);
        final TextView nameView = (TextView) row.findViewById(ViewIds.title);
        final TextView subView = (TextView) row.findViewById(ViewIds.subtitle1);
        IDView.setText(idText(item));
        nameView.setText(titleText(item));
        subView.setText(subtitleText(item));
        return row;
    }

    @Override
    public String idText(TrainCar item) {
        return (item == null) || (item.getId() == null) ? "" : item.getId();
    }

    @Override
    public String titleText(TrainCar item) {
        return (item == null) || (item.getNo() == null) ? "" : item.getNo();
    }

    @Override
    public String subtitleText(TrainCar item) {
        return (item == null) || (item.getSubtitleInfo() == null) ? "" : item.getSubtitleInfo();
    }
}
