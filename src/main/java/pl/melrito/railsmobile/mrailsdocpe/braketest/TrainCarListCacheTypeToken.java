package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

/**
 * Gson type token for a cached train car list; the owner field is not read here.
 */
class TrainCarListCacheTypeToken extends TypeToken<ArrayList<R7TrainCar>>{

    final TrainCarsFragment2 owner;

    TrainCarListCacheTypeToken(final TrainCarsFragment2 owner) {
        this.owner = owner;
    }
}
