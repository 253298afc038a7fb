/*
 * Gson type token that captures the generic type ArrayList of R7Locomotive, so the fragment can
 * serialize its locomotive list as JSON with the element type kept.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveListTypeToken2 extends TypeToken<ArrayList<R7Locomotive>> {

    final TractionVehicleListFragment fragment;

    LocomotiveListTypeToken2(TractionVehicleListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
