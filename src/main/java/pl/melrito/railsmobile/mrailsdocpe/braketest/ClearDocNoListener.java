/*
 * Click handler that clears the document-number filter on its owning fragment. It hides the
 * keyboard, nulls the search parameter and empties the field, then reruns the search only when the
 * fragment's searchOnChange flag is set.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class ClearDocNoListener implements View.OnClickListener {
    final FindR7DocsFragment owner;

    ClearDocNoListener(FindR7DocsFragment findR7DocsFragment) {
        this.owner = findR7DocsFragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(owner.getActivity(), owner.getView());
        owner.searchParams.setDocumentNo(null);
        owner.documentNoView.setText("");
        if (owner.searchOnChange) {
            owner.search();
        }
    }
}
