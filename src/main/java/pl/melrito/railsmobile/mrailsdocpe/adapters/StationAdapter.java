/*
 * Supplies station rows for a text lookup list. setLabel swaps the adapter's items for stations
 * whose pattern matches the typed text, and getItemView shows each station's id and name.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.StationCodeType;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.mrailsdocpe.R;

public class StationAdapter extends TextRowAdapter<Station>
{
    public StationAdapter(Context context) {
        // Starts with no items until setLabel runs a search.
        super(context, new Station[0]);
    }

    @Override
    public void setLabel(String text) {
        // Percent signs typed by the user are stripped so they cannot add wildcards to the pattern
        // built below.
        text = text.replace("%", "");
        boolean searchStartWith = ConfigHelper.getConfig().checkResources("SearchStartWith");
        // With the SearchStartWith check true, the text "War" becomes "War%" and matches only
        // names starting with it. Otherwise it becomes "%War%" and matches the text anywhere.
        List<Station> stations = DictionaryRepository.findStations((searchStartWith ? "" : "%") + text + "%", StationCodeType.SlkCode, null, true);
        items = stations.toArray(new Station[stations.size()]);
    }

    @Override
    public View getItemView(int position, Station stationCode, View view) {
        if (view == null) {
            // A recycled row view is reused; a new list_row is inflated only when none is given.
            view = View.inflate(getContext(), R.layout.list_row, null);
        }

        TextView id = (TextView) view.findViewById(R.id.ID);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView sub = (TextView) view.findViewById(R.id.subtitle1);

        id.setText(idText(stationCode));
        title.setText(titleText(stationCode));
        sub.setText(subtitleText(stationCode));

        return view;
    }

    @Override
    public String idText(Station station) {
        // A null station or id gives an empty string, so a row never shows null.
        if (station == null || station.getId() == null)
            return "";
        return station.getId();
    }

    @Override
    public String titleText(Station station) {
        if (station == null || station.getName() == null)
            return "";
        return station.getName();
    }

    @Override
    public String subtitleText(Station station) {
        // The subtitle is always empty for stations.
        return "";
    }
}
