/*
 * Click handler that hides the keyboard, then clears the train number in both the fragment's
 * search parameters and trainNoView. Unlike the date and document clears, it never triggers a
 * search.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class ClearTrainNoListener implements View.OnClickListener {
    final FindR7DocsFragment owner;

    ClearTrainNoListener(FindR7DocsFragment findR7DocsFragment) {
        this.owner = findR7DocsFragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(owner.getActivity(), owner.getView());
        owner.searchParams.setTrainNo(null);
        owner.trainNoView.setText("");
    }
}
