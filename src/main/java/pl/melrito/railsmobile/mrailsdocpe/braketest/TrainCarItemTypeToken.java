/*
 * Gson type token giving the run-time Type of a single R7TrainCar; owner is stored only.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class TrainCarItemTypeToken extends TypeToken<R7TrainCar>{

    final R7TrainCarsFragment owner;

    TrainCarItemTypeToken(final R7TrainCarsFragment owner) {
        this.owner = owner;
    }
}
