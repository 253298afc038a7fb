/*
 * Backs a station search list by SLK code: setLabel builds a search pattern from the typed text,
 * shaped by the SearchStartWith configuration resource, and replaces the item array with
 * DictionaryRepository's result. getItemView fills the shared list_row layout with id and name
 * through null-safe helpers, and the subtitle is always empty.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.StationCodeType;

public class StationAdapter extends TextRowAdapter<Station> {
    public StationAdapter(Context ctx) {
           // Empty until the first setLabel call, so nothing is listed before a search.
           super(ctx, new Station[0]);
    }

    @Override
    public void setLabel(String value) {
        // Any % the user types is removed first, so only the wildcards added below shape the
        // match.
        value = value.replace("%","");
        final boolean useAnd = ConfigHelper.getConfig().checkResources("SearchStartWith");
        // without "SearchStartWith" the text may match anywhere, not only at the start
        value = (useAnd ? "" : "%") + value + "%";
        List<Station> stations = DictionaryRepository.findStations(value, StationCodeType.SlkCode, null, true);
        items = stations.toArray(new Station[stations.size()]);
    }


    @Override
    public View getItemView(int position, Station item, View convertView) {
        View row = convertView;
        if (row == null) {
            row = View.inflate(getContext(), LayoutIds.list_row, null);
        }
        final TextView IDView = (TextView) row.findViewById(ViewIds.ID);
        final TextView nameView = (TextView) row.findViewById(ViewIds.title);
        final TextView subView = (TextView) row.findViewById(ViewIds.subtitle1);
        IDView.setText(idText(item));
        nameView.setText(titleText(item));
        subView.setText(subtitleText(item));
        return row;
    }

    @Override
    public String idText(Station item) {
        return (item == null) || (item.getId() == null) ? "" : item.getId();
    }

    @Override
    public String titleText(Station item) {
        return (item == null) || (item.getName() == null) ? "" : item.getName();
    }

    @Override
    public String subtitleText(Station item) {
        // Returns a fixed empty string, so the subtitle line of every station row stays blank.
        return "";
    }

}
