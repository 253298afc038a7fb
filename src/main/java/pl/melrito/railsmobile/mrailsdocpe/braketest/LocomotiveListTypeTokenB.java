/*
 * Subclasses TypeToken so the full type ArrayList<R7Locomotive> survives erasure and can be handed
 * to Gson when parsing a JSON list into locomotives.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveListTypeTokenB extends TypeToken<ArrayList<R7Locomotive>> {

    LocomotiveListTypeTokenB(LocomotiveStep1Fragment step1Fragment) {
        fragment = step1Fragment;
    }

    final LocomotiveStep1Fragment fragment;
}
