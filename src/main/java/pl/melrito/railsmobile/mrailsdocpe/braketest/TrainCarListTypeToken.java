/*
 * Subclassing TypeToken lets Gson see the full ArrayList<R7TrainCar> type at run time; owner is
 * stored only.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class TrainCarListTypeToken extends TypeToken<ArrayList<R7TrainCar>>{

    final R7TrainCarsFragment owner;

    TrainCarListTypeToken(final R7TrainCarsFragment owner) {
        this.owner = owner;
    }
}
