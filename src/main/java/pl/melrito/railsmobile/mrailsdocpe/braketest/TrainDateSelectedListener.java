/*
 * Calendar callback for the step-one train date. It formats the picked moment with
 * DateFormats2.dateTimeMinuteFormat, stores it in the page data under both trainDateName and
 * trainDateId, then notifies the page.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Calendar;

import pl.melrito.railsmobile.coreprovider.callbacks.CalendarCallback;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

class TrainDateSelectedListener implements CalendarCallback {
    final R7DocumentStep1Fragment owner;

    TrainDateSelectedListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onCalendarSet(Calendar calendar) {
        // The display name and the id get the same formatted string, so readers of either key see
        // identical text.
        owner.page.getData().putString("trainDateName", DateFormats2.dateTimeMinuteFormat.format(calendar.getTime()));
        owner.page.getData().putString("trainDateId", DateFormats2.dateTimeMinuteFormat.format(calendar.getTime()));
        owner.page.notifyDataChanged();
    }
}
