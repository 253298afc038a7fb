/*
 * Gson type token whose subclass keeps the List<R7Locomotive> type. TrainCarsFragment parses the
 * tractionVehicles JSON with it.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveListTypeToken extends TypeToken<List<R7Locomotive>> {
    final TrainCarsFragment owner;

    LocomotiveListTypeToken(TrainCarsFragment trainCarsFragment) {
        super();
        owner = trainCarsFragment;
    }
}
