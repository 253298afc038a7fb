/*
 * Gson TypeToken that captures R7TrainCar as a JSON conversion target and holds the
 * TrainCarActivity it was created for.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class TrainCarTypeToken extends com.google.gson.reflect.TypeToken<R7TrainCar> {
    final TrainCarActivity activity;

    TrainCarTypeToken(TrainCarActivity activity) {
        super();
        this.activity = activity;
    }
}
