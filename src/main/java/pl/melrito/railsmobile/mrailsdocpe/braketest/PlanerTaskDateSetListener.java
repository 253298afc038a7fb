/*
 * Copies the picked date into the fragment's calendar, shows it formatted in the date field and
 * stores it as forDate.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

class PlanerTaskDateSetListener implements DatePickerDialog.OnDateSetListener {
    final PlanerTaskFragment fragment;

    PlanerTaskDateSetListener(PlanerTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, like Calendar.MONTH, so it is passed through
        // unchanged.
        this.fragment.calendar.set(Calendar.YEAR, year);
        this.fragment.calendar.set(Calendar.MONTH, month);
        this.fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.fragment.fromDateView.setText(DateFormats2.dateFormat.format(this.fragment.calendar.getTime()));
        // Only the day fields were changed, so forDate keeps the time of day the calendar was
        // created with.
        this.fragment.searchParams.setForDate(this.fragment.calendar.getTime());
    }
}
