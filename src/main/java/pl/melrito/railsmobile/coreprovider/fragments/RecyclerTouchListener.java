/*
 * Turns raw touches on a RecyclerView into row taps and long presses for a
 * RecyclerItemClickListener, using a GestureDetector driven by RecyclerGestureListener.
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Click listener for recycler event
 */
class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

	private GestureDetector gestureDetector;
	private RecyclerItemClickListener listener;

	public RecyclerTouchListener(Context context, RecyclerView recyclerView, RecyclerItemClickListener listener) {
		this.listener = listener;
		this.gestureDetector = new GestureDetector(context, new RecyclerGestureListener(this, recyclerView, listener));
	}

	@Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		View child = rv.findChildViewUnder(e.getX(), e.getY());
		// The child check runs first, so touches outside any row never reach the gesture detector.
		// A click is reported only when the detector sees a tap-up over a row.
		if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
			listener.onItemClick(child, rv.getChildAdapterPosition(child));
		}
		// Never intercepting lets the RecyclerView keep scrolling and lets rows handle their own
		// touches.
		return false;
	}

	/**
	 * Stays empty because onTouchEvent is only called for intercepted gestures, and this listener
	 * never intercepts.
	 */
	@Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {
	}

	@Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}

}
