/*
 * Supplies R7Locomotive as a TypeToken, which lets Gson recover the target type from this
 * subclass's generic superclass at runtime.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;

class LocomotiveTypeTokenB extends TypeToken<R7Locomotive> {

    LocomotiveTypeTokenB(LocomotiveStep1Fragment locomotiveStep1Fragment1) {
        fragment = locomotiveStep1Fragment1;
    }

    final LocomotiveStep1Fragment fragment;
}
