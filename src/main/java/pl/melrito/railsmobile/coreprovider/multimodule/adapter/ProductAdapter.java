/*
 * Backs a product search list: setLabel passes the typed text to DictionaryRepository.findProducts
 * and replaces the item array with the result, and getItemView fills the shared list_row layout
 * with id, name and NHM code through null-safe helpers that return empty strings for missing
 * values.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;

public class ProductAdapter extends TextRowAdapter<Product> {
    public ProductAdapter(Context ctx) {
        // The empty starting array keeps the list blank until the first search.
        super(ctx, new Product[0]);
    }

    @Override
    public void setLabel(String value) {
        // Unlike the locomotive, station and train car adapters, no % wildcards are added, so the
        // pattern sent is exactly what the user typed.
        List<Product> p = DictionaryRepository.findProducts(value, true);
        items = p.toArray(new Product[p.size()]);
    }


    @Override
    public View getItemView(int position, Product item, View convertView) {
        View row = convertView;
        if (row == null) {
            row = android.view.View.inflate(getContext(), LayoutIds.list_row, null);
        }
        // No null check on item is needed here because each text helper returns "" for a null
        // item.
        final TextView IDView = (TextView) row.findViewById(ViewIds.ID);
        final TextView nameView = (TextView) row.findViewById(ViewIds.title);
        final TextView nhmView = (TextView) row.findViewById(ViewIds.subtitle1);
        IDView.setText(idText(item));
        nameView.setText(titleText(item));
        nhmView.setText(subtitleText(item));
        return row;
    }

    @Override
    public String idText(Product item) {
        return (item == null) || (item.getId() == null) ? "" : item.getId();
    }

    @Override
    public String titleText(Product item) {
        return (item == null) || (item.getName() == null) ? "" : item.getName();
    }

    @Override
    public String subtitleText(Product item) {
        return (item == null) || (item.getNhm() == null) ? "" : item.getNhm();
    }
}
