/*
 * Click handler for the search button: it hides the soft keyboard and then runs the owning
 * fragment's search with its current parameters.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class SearchClickListener implements View.OnClickListener {
    final FindR7DocsFragment owner;

    SearchClickListener(FindR7DocsFragment findR7DocsFragment) {
        this.owner = findR7DocsFragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(owner.getActivity(), owner.getView());
        owner.search();
    }
}
