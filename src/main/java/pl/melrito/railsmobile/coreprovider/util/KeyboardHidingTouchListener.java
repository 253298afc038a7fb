/*
 * Touch listener that hides the soft keyboard of its activity.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the soft keyboard on a touch, leaving the touch to the view.
 */
class KeyboardHidingTouchListener implements View.OnTouchListener {

    final Activity activity;

    KeyboardHidingTouchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewUtils.hideKeyboard(activity, view);
        // False leaves the touch unconsumed, so the view still gets its own click or scroll
        // handling.
        return false;
    }
}
