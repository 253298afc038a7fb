/*
 * Supplies product rows for a text-filtered list. setLabel replaces the items with repository
 * products matching the given label, and each row shows the product id, name and NHM value. The
 * adapter starts with an empty array until the first setLabel call.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;
import pl.melrito.railsmobile.mrailsdocpe.R;

public class ProductAdapter extends TextRowAdapter<Product> {

    public ProductAdapter(Context context) {
        // Starts with no items; rows appear only after setLabel loads matches.
        super(context, new Product[]{});
    }

    @Override
    public void setLabel(String label) {
        List<Product> ps = DictionaryRepository.findProducts(label, true);
        items = ps.toArray(new Product[ps.size()]);
    }

    @Override
    public String idText(Product item) {
        return item.getId();
    }

    @Override
    public String titleText(Product item) {
        return item.getName();
    }

    @Override
    public String subtitleText(Product item) {
        return item.getNhm();
    }

    /**
     * The row texts come from idText, titleText and subtitleText, so changing those methods
     * changes the shown row as well.
     */
    @Override
    public View getItemView(int position, Product item, View convertView) {
        View view = convertView;
        if(view == null) {
            view = View.inflate(getContext(), R.layout.list_row, null);
        }

        TextView ID = (TextView) view.findViewById(R.id.ID);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView subtitle1 = (TextView) view.findViewById(R.id.subtitle1);

        ID.setText(idText(item));
        title.setText(titleText(item));
        subtitle1.setText(subtitleText(item));

        return view;
    }

}
