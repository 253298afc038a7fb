/*
 * Opens a date picker preset to the day held in the fragment's calendar, which is the current date
 * at first and the last picked day afterwards. The chosen date goes to the listener passed in at
 * construction, which the fragment sets to an R7DateSetListener.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class R7DateClickListener implements View.OnClickListener {
    final ChooseR7Fragment fragment;
    final DatePickerDialog.OnDateSetListener dateSetListener;

    R7DateClickListener(ChooseR7Fragment fragment, DatePickerDialog.OnDateSetListener dateSetListener) {
        this.fragment = fragment;
        this.dateSetListener = dateSetListener;
    }

    @Override
    public void onClick(View view) {
        // Calendar.MONTH is zero-based, which matches the month argument DatePickerDialog expects.
        DatePickerDialog dialog = new DatePickerDialog(fragment.getActivity(),
                dateSetListener,
                fragment.dateFromCalendar.get(Calendar.YEAR),
                fragment.dateFromCalendar.get(Calendar.MONTH),
                fragment.dateFromCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();

    }
}
