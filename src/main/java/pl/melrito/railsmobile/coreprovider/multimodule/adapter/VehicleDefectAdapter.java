/*
 * Shows vehicle defect entries in an array-backed list: bindView reuses or inflates a defect row,
 * writes the formatted date and the type name, and picks an icon for the work order type. The type
 * id is turned into a WorkOrderType by its position in the enum, and a switch maps five constants
 * to icons.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.IconIds;
import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDefectInfo;
import pl.melrito.railsmobile.coreprovider.multimodule.models.WorkOrderType;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

public class VehicleDefectAdapter extends ArrayBaseAdapter<VehicleDefectInfo> {
    public VehicleDefectAdapter(Context ctx, VehicleDefectInfo[] defects) {
        super (ctx, defects);
    }

    @Override
    public View bindView(int position, VehicleDefectInfo item, View convertView) {
        View row = convertView;
        if (row == null) {
            row = View.inflate(getContext(), LayoutIds.defect_list_item_row, null);
        }
        final TextView date = (TextView) row.findViewById(ViewIds.defect_realisation_date);
        final TextView typeName = (TextView) row.findViewById(ViewIds.defect_type);
        final ImageView typeIcon = (ImageView) row.findViewById(ViewIds.defect_type_icon);
        // A null date or type name clears the field, so a recycled row does not show the previous
        // entry's value.
        if (item.getDate() != null)
            date.setText(DateFormats2.dateFormat.format(item.getDate()));
        else
            date.setText("");

        if (item.getTypeName() != null)
            typeName.setText(Objects.toString(item.getTypeName()));
        else
            typeName.setText("");

        // With no type id the icon background is left as it was, which on a recycled row is the
        // previous entry's icon.
        if (item.getTypeId() != null) {
            // typeId indexes WorkOrderType.values(), so it must lie between zero and the number of
            // constants minus one, and the enum's declaration order fixes which type each id
            // means.
            final int idx = item.getTypeId().intValue();
            final WorkOrderType dftType = WorkOrderType.values()[idx];
            switch (dftType) {
                case MAINTENANCE_WORK:
                    typeIcon.setBackgroundResource(IconIds.ic_request_type_exploitation);
                    break;
                case MAINTENANCE:
                    typeIcon.setBackgroundResource(IconIds.ic_request_type_conservation);
                    break;
                case DAMAGE:
                    typeIcon.setBackgroundResource(IconIds.ic_request_type_defect);
                    break;
                case REPAIR:
                    typeIcon.setBackgroundResource(IconIds.ic_request_type_repairing);
                    break;
                case INSPECTION:
                    typeIcon.setBackgroundResource(IconIds.ic_request_type_inspection);
                    break;
                // Any other constant also leaves the icon unchanged.
                default:
                    break;
            }
        }
        return row;
    }
}
