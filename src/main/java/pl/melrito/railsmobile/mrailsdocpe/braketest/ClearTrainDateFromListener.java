/*
 * Click handler that resets the lower train-date bound of the search. It hides the keyboard, nulls
 * trainDateFrom in the search parameters and empties dateFromView, then searches again only if
 * searchOnChange is set.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class ClearTrainDateFromListener implements View.OnClickListener {
    final FindR7DocsFragment owner;

    ClearTrainDateFromListener(FindR7DocsFragment findR7DocsFragment) {
        this.owner = findR7DocsFragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(owner.getActivity(), owner.getView());
        owner.searchParams.setTrainDateFrom(null);
        owner.dateFromView.setText("");
        if (owner.searchOnChange) {
            owner.search();
        }
    }
}
