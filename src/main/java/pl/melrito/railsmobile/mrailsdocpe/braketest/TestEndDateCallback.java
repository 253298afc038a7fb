/*
 * Receives the date and time picked for the end of the test and stores them in the owning
 * fragment's wizard data under both the name key and the id key. notifyDataChanged then signals
 * the change.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Calendar;

import pl.melrito.railsmobile.coreprovider.callbacks.CalendarCallback;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

class TestEndDateCallback implements CalendarCallback {
    final BtcDocumentStep1Fragment owner;

    TestEndDateCallback(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCalendarSet(Calendar calendar) {
        // Uses the minute-precision date-time format, unlike IssuedDateCallback's date-only
        // format, so both keys hold a date and a time.
        owner.wizardData.getData().putString("testEndDateTimeName", DateFormats2.dateTimeMinuteFormat.format(calendar.getTime()));
        owner.wizardData.getData().putString("testEndDateTimeId", DateFormats2.dateTimeMinuteFormat.format(calendar.getTime()));
        owner.wizardData.notifyDataChanged();
    }
}
