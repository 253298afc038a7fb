/*
 * Click handler that resets the upper train-date bound of the search. It hides the keyboard, nulls
 * trainDateTo and empties dateToView, then reruns the search only when the fragment's
 * searchOnChange flag is set.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class ClearTrainDateToListener implements View.OnClickListener {
    final FindR7DocsFragment owner;

    ClearTrainDateToListener(FindR7DocsFragment findR7DocsFragment) {
        this.owner = findR7DocsFragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(owner.getActivity(), owner.getView());
        owner.searchParams.setTrainDateTo(null);
        owner.dateToView.setText("");
        if (owner.searchOnChange) {
            owner.search();
        }
    }
}
