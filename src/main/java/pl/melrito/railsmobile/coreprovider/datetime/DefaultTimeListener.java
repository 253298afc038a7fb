/*
 * Applies the hour and minute picked in the time dialog to the shared calendar of the
 * DatePickerField reached through its DateSetHandler, then rewrites the text in the field's
 * format, which triggers onTextChanged.
 */
package pl.melrito.railsmobile.coreprovider.datetime;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

class DefaultTimeListener implements TimePickerDialog.OnTimeSetListener {
	final DateSetHandler handler;

	DefaultTimeListener(DateSetHandler dateSetHandler) {
		handler = dateSetHandler;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		handler.picker.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		handler.picker.calendar.set(Calendar.MINUTE, minute);
		handler.picker.editText.setText(handler.picker.dateFormat.format(handler.picker.calendar.getTime()));
	}
}
