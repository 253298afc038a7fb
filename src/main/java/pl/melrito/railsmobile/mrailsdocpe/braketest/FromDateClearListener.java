/*
 * Clears the from-date filter of the panel search form: it hides the keyboard, drops the date from
 * the search parameters and empties the field. No search starts, so the list keeps its earlier
 * results until the next search.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class FromDateClearListener implements View.OnClickListener {
    final FindPanelFragment fragment;

    FromDateClearListener(FindPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(fragment.getActivity(), fragment.getView());
        fragment.searchParams.setFromDate(null);
        fragment.fromDateInput.setText("");
    }
}
