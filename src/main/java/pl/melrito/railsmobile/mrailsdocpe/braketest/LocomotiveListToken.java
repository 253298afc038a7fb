/*
 * Gson type token that captures the full generic type List<R7Locomotive>, which Gson needs to turn
 * JSON into a typed list; it also keeps a reference to the owning fragment.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveListToken extends TypeToken<List<R7Locomotive>> {
    final BtcDocumentStep1Fragment owner;

    LocomotiveListToken(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }
}
