/*
 * Handles a date picked for the lower bound. It stores the day in the shared calendar, shows it in
 * the date-from field, sets trainDateFrom to a bound computed from it, and searches at once when
 * search-on-change is enabled.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

class R7DateFromSetListener implements DatePickerDialog.OnDateSetListener {
    final FindR7DocsFragment fragment;

    R7DateFromSetListener(FindR7DocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        fragment.calendar.set(Calendar.YEAR, year);
        fragment.calendar.set(Calendar.MONTH, month);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The filter bound is 23:59:59 of the day before the chosen date
        Calendar bound = Calendar.getInstance();
        bound.setTime(fragment.calendar.getTime());
        // Calendar fields 11, 12, 13 and 6 are HOUR_OF_DAY, MINUTE, SECOND and DAY_OF_YEAR. add()
        // on DAY_OF_YEAR rolls across months and years, so picking day 15 gives day 14 at
        // 23:59:59, and picking day 1 gives the previous month's last day.
        bound.set(11, 23);
        bound.set(12, 59);
        bound.set(13, 59);
        bound.add(6, -1);
        fragment.dateFromView.setText(DateFormats2.dateFormat.format(fragment.calendar.getTime()));
        fragment.searchParams.setTrainDateFrom(bound.getTime());
        if (fragment.searchOnChange) {
            fragment.search();
        }

    }
}
