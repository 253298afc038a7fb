/*
 * Backs a RecyclerView with menu cards: each new holder wraps a freshly inflated menu_card, and
 * binding hands the holder and the list item at that position to the subclass's bindItem. The list
 * is read by reference.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;

/**
 * Menu cards in a RecyclerView; subclasses fill each card from its item.
 */
public abstract class CardRecyclerAdapter<T> extends RecyclerView.Adapter<CardViewHolder> {
    public final Context context;
    private final List<T> items;

    public CardRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract void bindItem(CardViewHolder holder, T item);

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, since
        // RecyclerView adds the view itself.
        return new CardViewHolder(LayoutInflater.from(context).inflate(LayoutIds.menu_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
