/*
 * Captures the Panel type so that Gson can deserialize JSON into a Panel through getType().
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.Panel;

class PanelTypeToken extends com.google.gson.reflect.TypeToken<Panel> {
    final TrainCarBaseActivity activity;

    PanelTypeToken(TrainCarBaseActivity activity) {
        this.activity = activity;
    }
}
