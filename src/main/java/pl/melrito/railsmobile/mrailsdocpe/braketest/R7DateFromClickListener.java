package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Opens a date picker for the lower date bound, starting on the shared calendar day.
 */
class R7DateFromClickListener implements android.view.View.OnClickListener {
    final FindR7DocsFragment fragment;
    final DatePickerDialog.OnDateSetListener dateListener;

    R7DateFromClickListener(FindR7DocsFragment fragment, DatePickerDialog.OnDateSetListener dateListener) {
        this.fragment = fragment;
        this.dateListener = dateListener;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(fragment.getActivity(), dateListener, fragment.calendar.get(1), fragment.calendar.get(2), fragment.calendar.get(5));
        dialog.show();
    }
}
