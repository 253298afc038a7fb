/*
 * Shows R7Locomotive entries as rows with ordinal number, vehicle number, series and a warning
 * icon. Items can be swapped through setLocomotives. Each bind sets every shown field, so recycled
 * rows carry no stale values. Each row's actions button gets a LocomotiveActionListener that opens
 * a context menu.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

public class LocomotiveAdapter extends ArrayBaseAdapter<R7Locomotive> {

    public LocomotiveAdapter(Context context, R7Locomotive[] items) {
        super(context, items);
    }

    /**
     * Replaces the backing array used for later binds.
     */
    public void setLocomotives(R7Locomotive[] items) {
        this.items = items;
    }

    @Override
    public View bindView(int position, R7Locomotive item, View convertView) {
        View view = convertView;
        if(view == null) {
            view = View.inflate(getContext(), R.layout.r7_tracation_vehicle_item_row, null);
        }

        ImageView vehicleImage = (ImageView) view.findViewById(R.id.traction_vehicle_item_image);
        TextView orderNo = (TextView) view.findViewById(R.id.traction_vehicle_item_order_no);
        TextView No = (TextView) view.findViewById(R.id.traction_vehicle_item_no);
        TextView series = (TextView) view.findViewById(R.id.traction_vehicle_series);
        ImageView warningIcon = (ImageView) view.findViewById(R.id.warning_icon);

        AppCompatButton actionButton = (AppCompatButton) view.findViewById(R.id.traction_vehicle_item_actions_button);
        actionButton.setOnClickListener(new LocomotiveActionListener(this));

        // The ordinal is followed by a period, so 3 shows as "3." and a null ordinal as "null.".
        orderNo.setText(Objects.toString(item.getOrdinalNo()) + ".");
        No.setText(item.getNo());
        // A null series is written as empty text so a recycled row does not keep the previous
        // locomotive's series.
        if(item.getSeries() != null) {
            series.setText(item.getSeries());
        } else {
            series.setText("");
        }

        // The warning icon appears only for invalid locomotives; both branches set visibility
        // because the view may be reused.
        if(item.getIsValid()) {
            warningIcon.setVisibility(View.GONE);
        } else {
            warningIcon.setVisibility(View.VISIBLE);
        }

        return view;
    }

}
