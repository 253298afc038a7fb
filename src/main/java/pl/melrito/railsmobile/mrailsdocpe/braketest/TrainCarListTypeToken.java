package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

/**
 * Gson type token for deserializing a train car list into an ArrayList.
 */
class TrainCarListTypeToken extends TypeToken<ArrayList<R7TrainCar>>{

    final TrainCarsFragment2 owner;

    TrainCarListTypeToken(final TrainCarsFragment2 owner) {
        this.owner = owner;
    }
}
