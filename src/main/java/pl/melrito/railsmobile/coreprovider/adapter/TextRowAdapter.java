/*
 * Routes row building through bindView, which is final, to the subclass's getItemView. The three
 * text methods give a row's id, title and subtitle on their own, apart from any view.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.content.Context;
import android.view.View;

/**
 * Searchable list of dictionary rows shown as id, title and subtitle. setLabel runs a search and
 * puts the rows found in items; the picker dialog reads the chosen row's texts.
 */
public abstract class TextRowAdapter<T> extends ArrayBaseAdapter<T> {

    /**
     * These items are listed until a call to setLabel replaces them with the rows found.
     */
    public TextRowAdapter(Context context, T[] items) {
        super(context, items);
    }

    /**
     * Searches with the label (a LIKE pattern) and keeps the rows found.
     */
    public abstract void setLabel(String label);

    public abstract View getItemView(int position, T item, View convertView);

    public abstract String idText(T item);

    public abstract String titleText(T item);

    public abstract String subtitleText(T item);

    @Override
    public final View bindView(int position, T item, View convertView) {
        return getItemView(position, item, convertView);
    }
}
