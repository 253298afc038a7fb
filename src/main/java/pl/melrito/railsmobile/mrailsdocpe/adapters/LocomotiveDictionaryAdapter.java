/*
 * Search-as-you-type adapter over the locomotive dictionary: each label change queries
 * DictionaryRepository and replaces the inherited items array, and getItemView then renders each
 * locomotive into a three-text list row using the id, number and subtitle getters below.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.R;

public class LocomotiveDictionaryAdapter extends TextRowAdapter<Locomotive> {

    public LocomotiveDictionaryAdapter(Context context) {
        // The adapter starts with an empty array, so there are no items until setLabel first fills
        // them.
        super(context, new Locomotive[0]);
    }

    @Override
    public void setLabel(String text) {
        // The typed text is wrapped as "%text%", so "12" matches any locomotive whose searched
        // field contains 12.
        List<Locomotive> locomotives = DictionaryRepository.findLocomotives ("%" + text + "%", (String) null, true);
        // The query result replaces items wholesale, and an empty result gives a zero-length array
        // and so no rows.
        items = locomotives.toArray (new Locomotive [locomotives.size ()]);
    }

    @Override
    public View getItemView (int position, Locomotive locomotive, View view) {
        // A recycled row is reused as it is; list_row is inflated only when no view is given.
        if (view == null)
            view = View.inflate (getContext (), R.layout.list_row, null);

        // A null locomotive leaves the row as inflated or recycled, because the text getters below
        // dereference their argument without a check.
        if (locomotive == null)
            return view;

        // The three lookups assume that list_row holds the ID, title and subtitle1 text views.
        TextView id = (TextView) view.findViewById(R.id.ID);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView sub = (TextView) view.findViewById(R.id.subtitle1);

        id.setText (idText (locomotive));
        title.setText (titleText (locomotive));
        sub.setText (subtitleText (locomotive));

        return view;
    }
    /**
     * Callers must pass a non-null locomotive; only getItemView guards against null.
     */
    @Override
    public String idText (Locomotive locomotive) {
        return locomotive.getId ();
    }

    @Override
    public String titleText (Locomotive locomotive) {
        return locomotive.getNo ();
    }

    @Override
    public String subtitleText (Locomotive locomotive) {
        return locomotive.getSubtitleInfo ();
    }
}
