/*
 * Gson type token for R7Locomotive; because it subclasses TypeToken, its type argument can be read
 * by reflection at runtime.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveTypeToken extends TypeToken<R7Locomotive> {
    final TractionVehicleListFragment fragment;

    LocomotiveTypeToken(TractionVehicleListFragment fragment) {
        this.fragment = fragment;
    }
}
