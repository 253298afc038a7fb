/*
 * Backs a locomotive search list: setLabel turns the typed text into a match-anywhere pattern,
 * queries DictionaryRepository and swaps the item array, and getItemView fills a dedicated row
 * layout with id, number, identification number and series. Id and title go through the null-safe
 * idText and titleText helpers, which turn missing values into empty strings.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;

public class LocomotiveAdapter extends TextRowAdapter<Locomotive> {
    public LocomotiveAdapter(Context ctx) {
        // Starts with an empty array, so the list shows nothing until setLabel runs a search.
        super(ctx, new Locomotive[0]);
    }
    @Override
    public void setLabel(String value) {
        // Wrapping in % lets the text match anywhere, e.g. "12" becomes "%12%".
        value = "%" + value + "%";
        List<Locomotive> locos = DictionaryRepository.findLocomotives(value, null, true);
        items = locos.toArray(new Locomotive[locos.size()]);
    }


    @Override
    public android.view.View getItemView(int position, Locomotive item, android.view.View convertView) {
        android.view.View row = convertView;
        if (row == null) {
            row = android.view.View.inflate(getContext(), LayoutIds.list_row_locomotive_dialog, null);
        }
        if (item == null) return row;
        final TextView IDView = (TextView) row.findViewById(ViewIds.ID);
        final TextView nameView = (TextView) row.findViewById(ViewIds.title);
        final TextView subView1 = (TextView) row.findViewById(ViewIds.subtitle1);
        final TextView subView2 = (TextView) row.findViewById(ViewIds.subtitle2);
        IDView.setText(idText(item));
        nameView.setText(titleText(item));
        if (item == null) {
            subView1.setText("");
            subView2.setText("");
        }
        else {
            subView1.setText(item.getIdentificationNo());
            // The slash appears only when there is an identification number, e.g. number "123" and
            // series "X" show "123" and "/X", while an empty number shows just "X".
            subView2.setText(((item.getIdentificationNo() != null) && !item.getIdentificationNo().isEmpty() ? "/" : "") + item.getSeries());
        }
        return row;
    }

    @Override
    public String idText(Locomotive item) {
        return (item == null) || (item.getId() == null) ? "" : item.getId();
    }

    @Override
    public String titleText(Locomotive item) {
        return (item == null) || (item.getNo() == null) ? "" : item.getNo();
    }

    @Override
    public String subtitleText(Locomotive item) {
        return (item == null) || (item.getSubtitleInfo() == null) ? "" : item.getSubtitleInfo();
    }

}
