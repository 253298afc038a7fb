/*
 * Subclassing TypeToken keeps the generic ArrayList<R7TrainCarBase> type, which Gson needs in
 * order to build a typed list of car records.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import java.util.ArrayList;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7TrainCarBase;

class R7TrainCarListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<R7TrainCarBase>> {
    final TrainCarBaseActivity activity;

    R7TrainCarListTypeToken(TrainCarBaseActivity activity) {
        this.activity = activity;
    }
}
