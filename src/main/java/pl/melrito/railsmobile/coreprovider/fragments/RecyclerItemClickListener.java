package pl.melrito.railsmobile.coreprovider.fragments;

import android.view.View;

/**
 * Receives taps and long presses on RecyclerView rows, with the row view and its adapter position.
 */
public interface RecyclerItemClickListener {

	void onItemClick(View view, int position);
	void onItemLongClick(View view, int position);

}
