/*
 * Subclassing TypeToken lets Gson see the full ArrayList<ThineWorker> type when parsing the
 * traineesId JSON; owner is stored only.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;

class TraineeListTypeToken
        extends TypeToken<ArrayList<ThineWorker>> {

    final TraineesFragment owner;

    TraineeListTypeToken(final TraineesFragment owner) {
        this.owner = owner;
    }
}
