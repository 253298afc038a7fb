/*
 * Gson type token for an ArrayList of R7Locomotive, letting Gson rebuild the generic list type
 * that erasure would otherwise hide.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

@SuppressWarnings("unused")
class LocomotiveListTypeToken3 extends TypeToken<ArrayList<R7Locomotive>> {
    final TractionVehicleListFragment fragment;

    LocomotiveListTypeToken3(TractionVehicleListFragment fragment) {
        this.fragment = fragment;
    }
}
