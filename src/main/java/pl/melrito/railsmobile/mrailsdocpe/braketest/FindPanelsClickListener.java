/*
 * Handles the search button of the panel form: it hides the keyboard and searches with the current
 * filters, whatever the search-on-input setting is.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class FindPanelsClickListener implements View.OnClickListener {
    final FindPanelFragment fragment;

    FindPanelsClickListener(FindPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(fragment.getActivity(), fragment.getView());
        fragment.searchPanels();
    }
}
