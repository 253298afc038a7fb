/*
 * Receives a Calendar, which DatePickerField passes after parsing its text.
 */
package pl.melrito.railsmobile.coreprovider.callbacks;

import java.util.Calendar;

public interface CalendarCallback {
    void onCalendarSet(Calendar calendar);
}
