/*
 * Handles a date picked for the upper bound. It stores the day in the shared calendar, shows it in
 * the date-to field and sets trainDateTo to the last second of that day. When search-on-change is
 * enabled, it searches at once.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

class R7DateToSetListener implements DatePickerDialog.OnDateSetListener {
    final FindR7DocsFragment fragment;

    R7DateToSetListener(FindR7DocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        fragment.calendar.set(Calendar.YEAR, year);
        fragment.calendar.set(Calendar.MONTH, month);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The filter bound is 23:59:59 of the chosen date
        Calendar bound = Calendar.getInstance();
        // Working on a copy keeps the shared calendar's time of day as it was. For example,
        // picking day 15 sends day 15 at 23:59:59, so a document from any hour of that day is at
        // or before the bound.
        bound.setTime(fragment.calendar.getTime());
        bound.set(Calendar.HOUR_OF_DAY, 23);
        bound.set(Calendar.MINUTE, 59);
        bound.set(Calendar.SECOND, 59);
        // The field shows the picked day; the parameter holds its last second.
        fragment.dateToView.setText(DateFormats2.dateFormat.format(fragment.calendar.getTime()));
        fragment.searchParams.setTrainDateTo(bound.getTime());
        if (fragment.searchOnChange) {
            fragment.search();
        }

    }
}
