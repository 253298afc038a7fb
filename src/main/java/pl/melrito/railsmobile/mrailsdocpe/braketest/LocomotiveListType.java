/*
 * Gson type token for ArrayList<R7Locomotive>. Subclassing TypeToken keeps the generic element
 * type at runtime, so Gson can decode a JSON array into that list.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveListType extends TypeToken<ArrayList<R7Locomotive>> {
    final R7DocumentStep1Fragment owner;

    LocomotiveListType(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        super();
        this.owner = r7DocumentStep1Fragment;
    }
}
