/*
 * Fixing Panel as TypeToken's type argument lets getType() report Panel, which can then be passed
 * to Gson's fromJson.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.Panel;

/**
 * Subclass carrying the generic Panel type so Gson can read it at runtime.
 */
class PanelTypeTokenB extends com.google.gson.reflect.TypeToken<Panel> {
    final TractionVehicleBaseActivity activity;

    PanelTypeTokenB(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }
}
