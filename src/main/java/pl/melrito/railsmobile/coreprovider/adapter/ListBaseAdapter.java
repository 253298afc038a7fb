/*
 * Bases a list adapter on a List held by reference, so count and items always follow the list's
 * current contents, and getView hands each position's item to the subclass's getItemView. Unlike
 * ArrayBaseAdapter, it offers no filter.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list; subclasses build each row in getItemView.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected List<T> items;
    private Context context;

    public ListBaseAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public abstract View getItemView(int position, T item, View convertView);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move with rows when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, getItem(position), convertView);
    }
}
