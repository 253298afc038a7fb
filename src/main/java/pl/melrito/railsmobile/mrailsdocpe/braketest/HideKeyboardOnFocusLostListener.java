/*
 * Focus listener for the step-one form that hides the soft keyboard when the watched view loses
 * focus.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardOnFocusLostListener implements View.OnFocusChangeListener {
    final BtcDocumentStep1Fragment fragment;

    HideKeyboardOnFocusLostListener(BtcDocumentStep1Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus is ignored, so the keyboard can open normally.
        if (!hasFocus) {
            InputMethodManager imm =
                    (InputMethodManager) fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The window token comes from trainNoInput rather than v, so it targets that field's
            // window whichever view lost focus.
            imm.hideSoftInputFromWindow(fragment.trainNoInput.getWindowToken(), 0);
        }
    }
}
