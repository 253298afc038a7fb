/*
 * Click handler that hides the keyboard, then clears the panel id in both the fragment's search
 * parameters and its input field. Unlike the document-number clear, it never starts a new search.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class ClearPanelIdListener implements View.OnClickListener {
    final FindR7DocsFragment owner;

    ClearPanelIdListener(FindR7DocsFragment findR7DocsFragment) {
        this.owner = findR7DocsFragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(owner.getActivity(), owner.getView());
        owner.searchParams.setPanelId(null);
        owner.panelIdView.setText("");
    }
}
