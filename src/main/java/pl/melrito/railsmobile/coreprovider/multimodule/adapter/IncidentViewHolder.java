/*
 * Holds one incident row's child views and vehicle id, stored in the row's tag by
 * IncidentVehicleAdapter for reuse.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.widget.Button;
import android.widget.TextView;

class IncidentViewHolder {
    int vehicleId;
    TextView createDateView;
    TextView createdByView;
    TextView descriptionView;
    TextView dsatView;
    Button actionButton;
}
