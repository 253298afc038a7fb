/*
 * Writes a date chosen in the DatePickerDialog back into its DatePickerField, and for date-time
 * fields follows with a 24-hour TimePickerDialog. The chosen year, month and day always go into
 * the picker's shared calendar. The hour and minute are copied from the current text when it
 * parses; otherwise calendar keeps its own. Each setText also fires the field's onTextChanged,
 * which reparses the text and notifies the callback.
 */
package pl.melrito.railsmobile.coreprovider.datetime;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

class DateSetHandler implements DatePickerDialog.OnDateSetListener {
	final DatePickerField picker;

	DateSetHandler(DatePickerField p)
	{
		picker = p;
	}
	
	@Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        final String text = picker.editText.getText().toString();
        if(text.isEmpty())
        {
            picker.calendar.set(Calendar.YEAR, year);
            picker.calendar.set(Calendar.MONTH, monthOfYear);
            picker.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            picker.editText.setText(picker.dateFormat.format(picker.calendar.getTime()));
        } else
        {
            // With parseable text, the text's time of day is kept; for example, text at 14:30 and
            // a picked 5 March become 5 March 14:30.
            try {
                final Date date = picker.dateFormat.parse(text);
                final Calendar calendarToSet = Calendar.getInstance();
                calendarToSet.setTime(date);
                picker.calendar.set(Calendar.YEAR, year);
                picker.calendar.set(Calendar.MONTH, monthOfYear);
                picker.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                picker.calendar.set(Calendar.HOUR_OF_DAY, calendarToSet.get(Calendar.HOUR_OF_DAY));
                picker.calendar.set(Calendar.MINUTE, calendarToSet.get(Calendar.MINUTE));
                picker.editText.setText(picker.dateFormat.format(picker.calendar.getTime()));
            } catch (ParseException e) {
                // Unparseable text is overwritten, and calendar keeps its existing hour and
                // minute.
                picker.calendar.set(Calendar.YEAR, year);
                picker.calendar.set(Calendar.MONTH, monthOfYear);
                picker.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                picker.editText.setText(picker.dateFormat.format(picker.calendar.getTime()));
            }

        }

        // Reparses the text just written, so the parse normally succeeds and ExistingTimeListener
        // is used. The catch path falls back to calendar's own hour and minute.
        if(picker.showTime) {
            try {
                final Date date = picker.dateFormat.parse(picker.editText.getText().toString());
                final Calendar calendarToSet = Calendar.getInstance();
                calendarToSet.setTime(date);
                new TimePickerDialog(picker.context, new ExistingTimeListener(this), calendarToSet.get(Calendar.HOUR_OF_DAY), calendarToSet.get(Calendar.MINUTE), true).show();
            } catch (ParseException e) {
                new TimePickerDialog(picker.context, new DefaultTimeListener(this), picker.calendar.get(Calendar.HOUR_OF_DAY), picker.calendar.get(Calendar.MINUTE), true).show();

            }
        }
    }
}
