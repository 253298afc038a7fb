/*
 * Formats the chosen calendar date with DateFormats2.dateFormat, stores it under trainDateName and
 * trainDateId in the fragment's wizardStore, and then notifies the store.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Calendar;

import pl.melrito.railsmobile.coreprovider.callbacks.CalendarCallback;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

class TrainDateChangeListener implements CalendarCallback {

    final LocomotiveStep1Fragment fragment;

    TrainDateChangeListener(LocomotiveStep1Fragment step1Fragment) {
        fragment = step1Fragment;
    }

    @Override
    public void onCalendarSet(Calendar calendar) {
        fragment.wizardStore.getData().putString("trainDateName",
                DateFormats2.dateFormat.format(calendar.getTime()));

        // The same formatted string goes to both keys, so the name and the id for the train date
        // always match.
        fragment.wizardStore.getData().putString("trainDateId",
                DateFormats2.dateFormat.format(calendar.getTime()));
        // Runs after both puts so that observers read both updated keys together.
        fragment.wizardStore.notifyDataChanged();
    }
}
