/*
 * Subclassing TypeToken lets Gson see the full ArrayList<String> type at run time; owner is stored
 * only.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>>{

    final R7TrainCarsFragment owner;

    StringListTypeToken(final R7TrainCarsFragment owner) {
        this.owner = owner;
    }
}
