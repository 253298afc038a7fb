/*
 * Gson TypeToken that captures ArrayList<R7TrainCar> so the generic list type survives erasure
 * during JSON conversion; it holds the TrainCarActivity it was created for.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class TrainCarListTypeToken2 extends com.google.gson.reflect.TypeToken<ArrayList<R7TrainCar>> {
    final TrainCarActivity activity;

    TrainCarListTypeToken2(TrainCarActivity activity) {
        super();
        this.activity = activity;
    }
}
