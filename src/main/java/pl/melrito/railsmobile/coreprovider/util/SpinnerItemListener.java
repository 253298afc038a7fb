/*
 * Keeps a spinner's hint label in step with the selection and passes each selected item to an
 * optional callback.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.adapter.HintArrayAdapter;
import pl.melrito.railsmobile.coreprovider.callbacks.ValueConsumer;

final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

	final HintArrayAdapter adapter;
	final TextView hintView;
	final ValueConsumer callback;

	SpinnerItemListener(HintArrayAdapter adapter, TextView hintView, ValueConsumer callback) {
		this.adapter = adapter;
		this.hintView = hintView;
		this.callback = callback;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The last adapter position, which SpinnerSetup selects first, hides the hint, and any
		// other position shows it. The callback still receives that last item.
		if (position == adapter.getCount() - 1) {
			hintView.setVisibility(View.INVISIBLE);
		} else {
			hintView.setVisibility(View.VISIBLE);
		}
		if (callback != null) {
			callback.setValue(adapter.getItem(position));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

		// Losing the selection also hides the hint.
		hintView.setVisibility(View.INVISIBLE);
	}
}
