/*
 * A Filter that ignores the typed text: it reports the adapter's whole array and count as the
 * result and, when publishing, only tells the adapter its data changed, so nothing is ever hidden.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.widget.Filter;

/**
 * Leaves the adapter's items as they are, so positions keep indexing its array.
 */
class AllItemsFilter extends Filter {

    final ArrayBaseAdapter adapter;

    AllItemsFilter(ArrayBaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        results.values = adapter.items;
        results.count = adapter.getCount();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.notifyDataSetChanged();
    }
}
