/*
 * Gson type token for ArrayList<R7TrainCar>. Subclassing TypeToken keeps the element type at
 * runtime, so Gson can decode a JSON array into that list.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

class TrainCarListType extends TypeToken<ArrayList<R7TrainCar>> {
    final R7DocumentStep1Fragment owner;

    TrainCarListType(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        super();
        this.owner = r7DocumentStep1Fragment;
    }
}
