/*
 * Captures the R7TrainCarBase type as a Gson TypeToken, so that JSON can be parsed into a single
 * car record.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7TrainCarBase;

class R7TrainCarTypeToken extends com.google.gson.reflect.TypeToken<R7TrainCarBase> {
    final TrainCarBaseActivity activity;

    R7TrainCarTypeToken(TrainCarBaseActivity activity) {
        this.activity = activity;
    }
}
