/*
 * Opens a date picker seeded with the year, month and day of the fragment's calendar, and hands
 * the chosen date to the injected listener. The month is zero-based, as in Calendar, which is what
 * DatePickerDialog expects.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class PlanerTaskDateClickListener implements View.OnClickListener {
    final PlanerTaskFragment fragment;
    final DatePickerDialog.OnDateSetListener dateListener;

    PlanerTaskDateClickListener(PlanerTaskFragment fragment, DatePickerDialog.OnDateSetListener dateListener) {
        this.fragment = fragment;
        this.dateListener = dateListener;
    }

    @Override
    public void onClick(View view) {
        (new DatePickerDialog(this.fragment.getActivity(), this.dateListener, this.fragment.calendar.get(Calendar.YEAR),
                this.fragment.calendar.get(Calendar.MONTH), this.fragment.calendar.get(Calendar.DAY_OF_MONTH))).show();
    }
}
