package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Opens a date picker that starts on the fragment's calendar day.
 */
class PlanerTaskDateClickListener implements View.OnClickListener {
    final PlanerTaskFragment fragment;
    final DatePickerDialog.OnDateSetListener dateListener;

    PlanerTaskDateClickListener(PlanerTaskFragment fragment, DatePickerDialog.OnDateSetListener dateListener) {
        this.fragment = fragment;
        this.dateListener = dateListener;
    }

    @Override
    public void onClick(View view) {
        (new DatePickerDialog(this.fragment.getActivity(), this.dateListener, this.fragment.calendar.get(1),
                this.fragment.calendar.get(2), this.fragment.calendar.get(5))).show();
    }
}
