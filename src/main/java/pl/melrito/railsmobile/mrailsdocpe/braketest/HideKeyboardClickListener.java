/*
 * Click handler that first hides the soft keyboard for the clicked view's window and then starts
 * adding a vehicle through the fragment.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import pl.melrito.railsmobile.coreprovider.util.AppContext;

class HideKeyboardClickListener implements View.OnClickListener {
    final TractionVehicleListFragment fragment;

    HideKeyboardClickListener(TractionVehicleListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        AppContext.getAppContext();
        // The manager comes from the fragment's activity, so the fragment must be attached when
        // the click arrives, because getActivity returns null otherwise.
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // The add flow starts only after the keyboard is hidden.
        fragment.startAddVehicle();
    }
}
