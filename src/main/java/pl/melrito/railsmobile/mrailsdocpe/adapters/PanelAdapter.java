/*
 * Shows Panel items as rows with the panel id and a "from -> to" station relation. setPanels swaps
 * the backing array.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;

public class PanelAdapter extends ArrayBaseAdapter<Panel> {

    public PanelAdapter(Context context, Panel[] items) {
        super(context, items);
    }

    /**
     * Replaces the array used for later binds.
     */
    public void setPanels(Panel[] items) {
        this.items = items;
    }

    @Override
    public View bindView(int position, Panel item, View convertView) {
        View view = convertView;
        if(view == null) {
            view = View.inflate(context, R.layout.panel_item_row, null);
        }
        TextView panelItemNo = (TextView) view.findViewById(R.id.panel_item_no);
        TextView panelItemRelation = (TextView) view.findViewById(R.id.panel_item_relation);

        // The numeric id is shown as plain text, for example 12 as "12".
        panelItemNo.setText(Integer.toString(item.getId()));
        // The relation joins both station names with an arrow, such as "A -> B"; a null name
        // prints as "null".
        panelItemRelation.setText(((Panel) item).getFromStationName()
                + " -> " + ((Panel) item).getToStationName());
        return view;
    }

}
