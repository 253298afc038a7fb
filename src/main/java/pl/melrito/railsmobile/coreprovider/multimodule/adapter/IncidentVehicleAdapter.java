/*
 * Renders incident rows for a vehicle through a view holder kept in each row's tag. getItemView
 * inflates a row and caches its child views on first use, then on every call rebinds the action
 * button's click listener and the text fields. Two configuration resource checks decide whether
 * the action button and the DSAT marker are shown. Taps go through IncidentClickListener to
 * onActionClick, which is empty here and can be overridden by a subclass.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.adapter.ListBaseAdapter;
import pl.melrito.railsmobile.coreprovider.settings.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

public class IncidentVehicleAdapter extends ListBaseAdapter<IncidentVehicle> {

    public IncidentVehicleAdapter(Context ctx, List<IncidentVehicle> incidents) {
        super(ctx, incidents);
    }

    @Override
    public View getItemView(int position, IncidentVehicle item, View convertView) {
        IncidentViewHolder h;
        View row;
        // A recycled row already carries its holder in its tag, so views are looked up only once
        // per inflated row.
        if (convertView == null) {
            row = View.inflate(getContext(), LayoutIds.multimodule_incident_vehicle_list_row, null);
            h = new IncidentViewHolder();
            // vehicleId is set only when a row is first inflated, so on a recycled row it keeps
            // the id of the item that first created that row.
            if (item != null)
                h.vehicleId = item.getId();
            h.createDateView = (TextView) row.findViewById(ViewIds.incident_CreateDate);
            h.createdByView = (TextView) row.findViewById(ViewIds.incident_CreatedByWorkerId);
            h.descriptionView = (TextView) row.findViewById(ViewIds.incident_Description);
            h.dsatView = (TextView) row.findViewById(ViewIds.incident_dSAT);
            h.actionButton = (Button)row.findViewById(ViewIds.action_button);
            row.setTag(h);
        }
        else {
            row = convertView;
            h = (IncidentViewHolder) row.getTag();
        }
        // The listener is replaced on every bind because a recycled row can move to another
        // position; keeping the old one would report the wrong position.
        h.actionButton.setOnClickListener(new IncidentClickListener(this, position));
        // For a null item nothing is rebound, so the row keeps whatever it last showed.
        if (item != null) {
            // Each text field is cleared when its value is null, so a recycled row does not keep
            // the previous incident's text.
            if (item.getCreateDate() != null)
                h.createDateView.setText(DateFormats2.dateFormat.format(item.getCreateDate()));
            else
                h.createDateView.setText("");

            if (item.getCreatedByWorkerId() != null)
                h.createdByView.setText(item.getCreatedByWorkerId());
            else
                h.createdByView.setText("");

            if (item.getDescription() != null)
                h.descriptionView.setText(item.getDescription());
            else
                h.descriptionView.setText("");

            if (ConfigHelper.getConfig().checkResources("TOLIncidentVehicleConfirm"))
                h.actionButton.setVisibility(View.VISIBLE);
            else
                h.actionButton.setVisibility(View.GONE);

            if (ConfigHelper.getConfig().checkResources("DSATIncidentsVisible")) {
                // getFromDSAT returns a Boolean, so null is checked first and treated as false
                // before unboxing.
                if (item.getFromDSAT() != null && item.getFromDSAT()) {
                    h.dsatView.setText(StringResourceIds.rst_usterka_dsat);
                    h.dsatView.setVisibility(View.VISIBLE);
                } else
                    h.dsatView.setVisibility(View.GONE);
            }
            else
                h.dsatView.setVisibility(View.GONE);
        }
        return row;
    }

    /**
     * Empty hook; a subclass overrides it to act on the action button for the given position.
     */
    protected void onActionClick(View view, int position) {
    }
}
