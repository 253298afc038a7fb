/*
 * Wraps a plain string list so that its final entry acts as a hint. getCount hides that entry from
 * the count, and getView shows it as hint text over an empty field when asked for the position
 * just past the counted range.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class MassEditTrainCarsAdapter extends ArrayAdapter<String> {

	final MassEditTrainCarsActivity activity;

	MassEditTrainCarsAdapter(MassEditTrainCarsActivity aActivity, Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		this.activity = aActivity;
	}

	// The last item is used as the hint and is not counted
	@Override
	public int getCount() {
		return super.getCount() - 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		// Only the hidden last item meets this test. For example, with four stored strings the
		// count is 3, so position 3 is the hint row, and getItem(3) supplies its text.
		if (position == getCount()) {
			((TextView) v.findViewById(android.R.id.text1)).setText("");
			((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
		}
		return v;
	}
}
