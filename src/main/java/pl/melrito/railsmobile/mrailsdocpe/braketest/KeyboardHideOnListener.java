package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import pl.melrito.railsmobile.coreprovider.util.AppContext;

/**
 * Hides the soft keyboard for the clicked view and then opens the screen for adding a passive
 * locomotive.
 */
class KeyboardHideOnListener implements View.OnClickListener {

    final R7TrainCarsFragment owner;

    KeyboardHideOnListener(final R7TrainCarsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) owner.getActivity().getSystemService(AppContext.getAppContext().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        owner.addTrainCar(true);
    }
}
