/*
 * Gson type token for BtcTraincar[]; TrainCarsFragment uses it to parse a step's trainCarsId JSON
 * into an array.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;

class TrainCarArrayTypeToken extends TypeToken<BtcTraincar[]> {
    final TrainCarsFragment owner;

    TrainCarArrayTypeToken(TrainCarsFragment trainCarsFragment) {
        super();
        owner = trainCarsFragment;
    }
}
