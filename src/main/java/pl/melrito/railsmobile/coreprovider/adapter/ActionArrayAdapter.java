/*
 * Turns each array item into a list_row view by asking the subclass for three strings and writing
 * them into the row's ID, title and subtitle1 text views. ArrayBaseAdapter.getView passes the item
 * at each position to bindView.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.util.ActionProvider;

/**
 * Rows of id, title and subtitle (layout list_row) over an array; subclasses give the texts. The
 * action provider may be null.
 */
public abstract class ActionArrayAdapter<T> extends ArrayBaseAdapter<T> {

    protected ActionProvider actionProvider;

    public ActionArrayAdapter(Context context, T[] items, ActionProvider actionProvider) {
        super(context, items);
        this.actionProvider = actionProvider;
    }

    public abstract String getId(T item);

    public abstract String getTitle(T item);

    public abstract String getSubtitle(T item);

    @Override
    public View bindView(int position, T item, View convertView) {
        // A recycled row is only overwritten, never inflated again. When the list offers none,
        // list_row is inflated with no parent, so layout attributes on its root are not applied.
        View row = convertView;
        if (row == null) {
            row = View.inflate(getContext(), LayoutIds.list_row, null);
        }
        ((TextView) row.findViewById(ViewIds.ID)).setText(getId(item));
        ((TextView) row.findViewById(ViewIds.title)).setText(getTitle(item));
        ((TextView) row.findViewById(ViewIds.subtitle1)).setText(getSubtitle(item));
        return row;
    }
}
