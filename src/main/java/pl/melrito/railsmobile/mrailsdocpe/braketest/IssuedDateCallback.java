/*
 * Receives the date picked in a calendar and stores it in the owning fragment's wizard data. It is
 * formatted with the date-only format and written under both the issued date name key and id key,
 * then notifyDataChanged signals the change.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Calendar;

import pl.melrito.railsmobile.coreprovider.callbacks.CalendarCallback;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

class IssuedDateCallback implements CalendarCallback {
    final BtcDocumentStep1Fragment owner;

    IssuedDateCallback(BtcDocumentStep1Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCalendarSet(Calendar calendar) {
        // Both keys get identical text because the same Calendar time is formatted the same way
        // twice.
        owner.wizardData.getData().putString("issuedDateName", DateFormats2.dateFormat.format(calendar.getTime()));
        owner.wizardData.getData().putString("issuedDateId", DateFormats2.dateFormat.format(calendar.getTime()));
        owner.wizardData.notifyDataChanged();
    }
}
