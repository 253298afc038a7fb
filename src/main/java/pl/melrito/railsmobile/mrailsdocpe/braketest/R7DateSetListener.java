/*
 * Stores the date picked in the R7 dialog: it updates the fragment's calendar, shows the date in
 * the field, and sets the search lower bound dateFrom from it.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

import static pl.melrito.railsmobile.coreprovider.util.DateFormats2.dateFormat;

class R7DateSetListener implements DatePickerDialog.OnDateSetListener {
    final ChooseR7Fragment fragment;
    R7DateSetListener(ChooseR7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Only the date parts change; the calendar keeps its time of day.
        fragment.dateFromCalendar.set(Calendar.YEAR, year);
        fragment.dateFromCalendar.set(Calendar.MONTH, month);
        fragment.dateFromCalendar.set(Calendar.DAY_OF_MONTH, day);
        fragment.dateFromView.setText(dateFormat.format(fragment.dateFromCalendar.getTime()));

        // Search from the last second of the day before the picked date
        Calendar x = Calendar.getInstance();
        Date xx = fragment.dateFromCalendar.getTime();
        x.setTime(xx);
        x.set(Calendar.HOUR_OF_DAY, 23);
        x.set(Calendar.MINUTE, 59);
        x.set(Calendar.SECOND, 59);
        // Picking day D gives D minus one at 23:59:59, so documents created on day D from midnight
        // onward fall after the bound.
        x.add(Calendar.DAY_OF_YEAR, -1);
        fragment.dateFrom = x.getTime();


    }
}
