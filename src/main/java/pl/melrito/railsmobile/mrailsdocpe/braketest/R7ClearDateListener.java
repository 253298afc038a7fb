/*
 * Clears the R7 start date: it hides the keyboard, sets dateFrom to null so the next search covers
 * all documents, and empties the field. The calendar keeps the last picked day, so the dialog
 * still opens on it.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class R7ClearDateListener implements View.OnClickListener {
    final ChooseR7Fragment fragment;

    R7ClearDateListener(ChooseR7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(fragment.getActivity(), fragment.getView());
        fragment.dateFrom = null;
        fragment.dateFromView.setText("");
    }
}
