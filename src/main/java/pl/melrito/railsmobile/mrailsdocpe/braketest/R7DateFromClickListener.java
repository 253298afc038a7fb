/*
 * Opens a date picker on the date held in the fragment's shared calendar, and passes the picked
 * date to the given listener, which FindR7DocsFragment sets to R7DateFromSetListener. The date-to
 * picker uses the same calendar, so this dialog opens on the day picked last in either field.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class R7DateFromClickListener implements android.view.View.OnClickListener {
    final FindR7DocsFragment fragment;
    final DatePickerDialog.OnDateSetListener dateListener;

    R7DateFromClickListener(FindR7DocsFragment fragment, DatePickerDialog.OnDateSetListener dateListener) {
        this.fragment = fragment;
        this.dateListener = dateListener;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(fragment.getActivity(), dateListener, fragment.calendar.get(Calendar.YEAR), fragment.calendar.get(Calendar.MONTH), fragment.calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
