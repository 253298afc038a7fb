/*
 * Gson type token for a PlanerTask array. It lets Gson decode a JSON array straight into
 * PlanerTask[] through the token's captured type.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;

class PlanerTaskListType extends TypeToken<PlanerTask[]> {
    final R7DocumentStep1Fragment owner;

    PlanerTaskListType(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        super();
        this.owner = r7DocumentStep1Fragment;
    }
}
