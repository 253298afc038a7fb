/*
 * Shows or hides the mass-edit brake type label as the spinner selection changes, by comparing the
 * selected position with the item count of the adapter it holds.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class MassEditSpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
	final MassEditTrainCarsActivity activity;
	final ArrayAdapter adapter;

	MassEditSpinnerSelectionListener(MassEditTrainCarsActivity activity, ArrayAdapter adapter)
	{
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// The label is hidden only when position equals getCount(), one past the adapter's last
		// index. With 3 items, position 3 hides it and positions 0 to 2 show it.
		if (position == adapter.getCount())
		{
			activity.brakeTypeLabel.setVisibility(View.INVISIBLE);
		}
		else
		{
			activity.brakeTypeLabel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView)
	{
		// With no selection at all, the label is hidden, the same as the one-past-the-end
		// position.
		activity.brakeTypeLabel.setVisibility(View.INVISIBLE);
	}
}
