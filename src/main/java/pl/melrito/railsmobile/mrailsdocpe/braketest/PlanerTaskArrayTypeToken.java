/*
 * Wraps the array type PlanerTask[] in a TypeToken so Gson can deserialize a JSON array straight
 * into PlanerTask objects.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;

class PlanerTaskArrayTypeToken extends TypeToken<PlanerTask[]> {

    PlanerTaskArrayTypeToken(LocomotiveStep1Fragment step1Fragment) {
        fragment = step1Fragment;
    }

    final LocomotiveStep1Fragment fragment;
}
