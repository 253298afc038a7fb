/*
 * Binds an EditText to a date picker dialog, and optionally a follow-up time picker, keeping the
 * text and a shared Calendar in step. A click parses the field text to seed a DatePickerDialog,
 * limited by the optional min and max dates. DateSetHandler then writes the chosen date back into
 * calendar and the text, and may chain a time dialog. Each text change is parsed again and, on
 * success, the updated calendar is handed to the CalendarCallback. DateSetHandler and the time
 * listeners read and write the package-private fields directly, so those fields are the shared
 * state of one field.
 */
package pl.melrito.railsmobile.coreprovider.datetime;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.melrito.railsmobile.coreprovider.callbacks.CalendarCallback;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

public class DatePickerField implements TextWatcher, View.OnClickListener {
	/**
	 * Built from this instance, so the handler reaches the same editText, calendar and dateFormat
	 * that the dialogs here use.
	 */
	final DatePickerDialog.OnDateSetListener dateSetListener = new DateSetHandler(this);
    Context context;
    EditText editText;
    /**
     * Holds the last parsed or picked value. It starts at the current time and seeds the dialog
     * when the text cannot be parsed.
     */
    Calendar calendar;
    private CalendarCallback callback;
    boolean showTime;
    SimpleDateFormat dateFormat;
    private Calendar minDate;
    private Calendar maxDate;
    public DatePickerField(Context context, EditText editText, boolean addTime,
			CalendarCallback callback)
    {
        this.context = context;
        this.editText = editText;
        this.calendar = Calendar.getInstance();
        this.callback = callback;
        this.showTime = addTime;
        // The same format is used for parsing and formatting everywhere, so text written by the
        // dialogs always parses back in onTextChanged.
        if(addTime)
            this.dateFormat = DateFormats2.dateTimeMinuteFormat;
        else
            this.dateFormat = DateFormats2.dateFormat;
    }
	
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onClick(View arg0) {
        try {
            if(editText.getText() == null) return;
            // Empty or malformed text throws ParseException and falls to the catch block, which
            // seeds the dialog from calendar instead.
            final Date date = this.dateFormat.parse(editText.getText().toString());
            final Calendar calendarToSet = Calendar.getInstance();
            calendarToSet.setTime(date);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this.context, this.dateSetListener,
                    calendarToSet.get(Calendar.YEAR), calendarToSet.get(Calendar.MONTH),
                    calendarToSet.get(Calendar.DAY_OF_MONTH));

            // The bounds are widened to the start of minDate's day and the end of maxDate's day,
            // so both boundary days stay selectable; the stored Calendars themselves are modified.
            if(minDate != null)
            {
                minDate.set(Calendar.HOUR_OF_DAY, 0);
                minDate.set(Calendar.MINUTE, 0);
                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            }
            if(maxDate != null)
            {
                maxDate.set(Calendar.HOUR_OF_DAY, 23);
                maxDate.set(Calendar.MINUTE, 59);

                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            }
            datePickerDialog.show();

        } catch (ParseException e) {
            // Same dialog as the try branch, but seeded from the shared calendar, for example
            // today's date before any valid text exists.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this.context, this.dateSetListener,
                    this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH),
                    this.calendar.get(Calendar.DAY_OF_MONTH));
            if(minDate != null)
            {
                minDate.set(Calendar.HOUR_OF_DAY, 0);
                minDate.set(Calendar.MINUTE, 0);
                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            }
            if(maxDate != null)
            {
                maxDate.set(Calendar.HOUR_OF_DAY, 23);
                maxDate.set(Calendar.MINUTE, 59);

                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            }
            datePickerDialog.show();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Parses the whole field text, not just the changed span. Text that does not match,
            // such as empty or half-typed input, is logged and the callback is skipped.
            final Date date = this.dateFormat.parse(editText.getText().toString());
            calendar.setTime(date);
            // Passes the shared instance itself, so later picks modify the same object the
            // callback received.
            this.callback.onCalendarSet(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


}
