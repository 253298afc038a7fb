/*
 * Opens a date picker seeded with the form's calendar year, month and day, and passes the chosen
 * date to the injected listener. The month is zero-based in both Calendar and DatePickerDialog.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class SearchFormDateClickListener implements View.OnClickListener {
    final FindPanelFragment form;
    final DatePickerDialog.OnDateSetListener dateListener;

    SearchFormDateClickListener(FindPanelFragment form, DatePickerDialog.OnDateSetListener dateListener) {
        this.form = form;
        this.dateListener = dateListener;
    }

    @Override
    public void onClick(View view) {
        (new DatePickerDialog(this.form.getActivity(), this.dateListener, this.form.calendar.get(Calendar.YEAR),
                this.form.calendar.get(Calendar.MONTH), this.form.calendar.get(Calendar.DAY_OF_MONTH))).show();
    }
}
