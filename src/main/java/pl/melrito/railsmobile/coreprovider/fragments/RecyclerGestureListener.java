/*
 * Gesture callbacks behind RecyclerTouchListener's GestureDetector. A tap-up is reported as
 * handled, so the touch listener fires a click, and a long press goes straight to the item
 * listener with the row under the finger.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {

	final RecyclerTouchListener touchListener;
	final RecyclerView recyclerView;
	final RecyclerItemClickListener listener;

	RecyclerGestureListener(RecyclerTouchListener recyclerTouchListener, RecyclerView recyclerView, RecyclerItemClickListener listener) {
		super();
		this.touchListener = recyclerTouchListener;
		this.recyclerView = recyclerView;
		this.listener = listener;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
		if (child != null && listener != null) {
			// The position can be RecyclerView.NO_POSITION when the row has no adapter position,
			// for example while it is being removed.
			listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
		}
	}

}
