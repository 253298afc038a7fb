/*
 * Gson TypeToken that captures Panel as a JSON conversion target and holds the TrainCarActivity it
 * was created for.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;

class PanelTypeToken2 extends com.google.gson.reflect.TypeToken<Panel> {
    final TrainCarActivity activity;

    PanelTypeToken2(TrainCarActivity activity) {
        super();
        this.activity = activity;
    }
}
