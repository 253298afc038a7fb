/*
 * Fills the side drawer's RecyclerView from a list of NavDrawerItem. Each row is inflated from
 * nav_drawer_row, and binding writes the item's title into the text view and its image, as a
 * drawable resource id, into the icon. The list is read by reference, so the count always matches
 * its current size.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.dto.NavDrawerItem;

/**
 * Rows of the side drawer: an icon and a title each.
 */
public class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerAdapter.RowHolder> {
    /**
     * One inflater, made from the context at construction, serves every row.
     */
    private final LayoutInflater inflater;
    private final List<NavDrawerItem> items;

    public NavDrawerAdapter(Context context, List<NavDrawerItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(inflater.inflate(LayoutIds.nav_drawer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        // getImage must give a drawable resource id, and setImageResource loads that image again
        // on each bind.
        holder.icon.setImageResource(items.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds title and icon once per inflated row, so rebinding a recycled row skips the lookups.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView icon;

        RowHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(ViewIds.title);
            icon = (ImageView) itemView.findViewById(ViewIds.icon);
        }
    }
}
