/*
 * Bases a list adapter on an array held by reference, so count, item and row all read items as it
 * is at the call. getView hands each position's item to the subclass's bindView, and getFilter
 * supplies AllItemsFilter, so filtering never drops an item.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

/**
 * List adapter over an array; subclasses build each row in bindView. As a drop-down of fixed
 * choices (AutoCompleteTextView) it keeps every item listed whatever is typed.
 */
public abstract class ArrayBaseAdapter<T> extends BaseAdapter implements Filterable {

    protected T[] items;
    protected Context context;

    public ArrayBaseAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public abstract View bindView(int position, T item, View convertView);

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public T getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row, not the item, when the array is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, getItem(position), convertView);
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call, and it holds no state beyond this adapter.
        return new AllItemsFilter(this);
    }
}
