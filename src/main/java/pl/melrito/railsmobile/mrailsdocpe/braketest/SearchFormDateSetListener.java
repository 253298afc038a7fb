/*
 * Copies the picked date into the form's calendar, shows it formatted in the from-date input and
 * stores it as fromDate. When searchOnInput is set, it then runs searchPanels.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

class SearchFormDateSetListener implements DatePickerDialog.OnDateSetListener {
    final FindPanelFragment form;

    SearchFormDateSetListener(FindPanelFragment form) {
        this.form = form;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.form.calendar.set(Calendar.YEAR, year);
        this.form.calendar.set(Calendar.MONTH, month);
        this.form.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.form.fromDateInput.setText(DateFormats2.dateFormat.format(this.form.calendar.getTime()));
        // Only the day fields were changed, so fromDate carries whatever time of day the calendar
        // already held.
        this.form.searchParams.setFromDate(this.form.calendar.getTime());
        if (this.form.searchOnInput) {
            this.form.searchPanels();
        }

    }
}
