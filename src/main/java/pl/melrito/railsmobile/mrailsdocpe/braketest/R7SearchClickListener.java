/*
 * Handles the R7 search button: it hides the keyboard and reloads the list from the stored
 * documents since the chosen date.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class R7SearchClickListener implements View.OnClickListener {
    final ChooseR7Fragment fragment;

    R7SearchClickListener(ChooseR7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(fragment.getActivity(), fragment.getView());
        fragment.loadR7Documents();
    }
}
