/*
 * Feeds defect detail records to the shared action list adapter, which asks for each row's id,
 * title and subtitle through Object-typed hooks. Each hook casts the item and delegates to a typed
 * overload, so every item must be a VehicleDefectDetailsInfo or the cast throws.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.adapter.ActionArrayAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDefectDetailsInfo;
import pl.melrito.railsmobile.coreprovider.util.ActionProvider;

class DefectDetailsAdapter extends ActionArrayAdapter {
    final DefectDetailsActivity activity;

    DefectDetailsAdapter(DefectDetailsActivity activity, Context context, VehicleDefectDetailsInfo[] incidentVehicles, ActionProvider actionProvider) {
        super(context, incidentVehicles, actionProvider);
        this.activity = activity;
    }

    @Override
    public String getSubtitle(Object item) {
        return getSubtitle((VehicleDefectDetailsInfo) item);
    }

    @Override
    public String getTitle(Object item) {
        return getTitle((VehicleDefectDetailsInfo) item);
    }

    @Override
    public String getId(Object item) {
        return getId((VehicleDefectDetailsInfo) item);
    }

    public String getId(VehicleDefectDetailsInfo item) {
        // The id is turned into a string directly, so a record with a null id throws here.
        return item.getId().toString();
    }

    public String getTitle(VehicleDefectDetailsInfo item) {
        return item.getDefectName();
    }

    public String getSubtitle(VehicleDefectDetailsInfo item) {
        return item.getDefectLocation();
    }
}
