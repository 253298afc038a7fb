/*
 * Builds a HintArrayAdapter over the given values and attaches it to the spinner. It preselects
 * the adapter's last position and installs a SpinnerItemListener tied to the hint view and
 * callback.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.content.Context;
import android.widget.Spinner;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.adapter.HintArrayAdapter;
import pl.melrito.railsmobile.coreprovider.callbacks.ValueConsumer;

public class SpinnerSetup {

	public static <T> void setupSpinner(Context context, Spinner spinner, TextView hintView, T[] values) {
		// Without a callback, selections only toggle the visibility of the hint view.
		setupSpinner(context, spinner, hintView, values, null);
	}

	public static <T> void setupSpinner(Context context, Spinner spinner, TextView hintView, T[] values, ValueConsumer<T> callback) {
		HintArrayAdapter<T> adapter = new HintArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, values);
		spinner.setAdapter(adapter);
		spinner.setSelection(adapter.getCount() - 1);
		spinner.setOnItemSelectedListener(new SpinnerItemListener(adapter, hintView, callback));
	}
}
