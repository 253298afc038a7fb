/*
 * Reloads the composition list with the current search text when the floating search button is
 * clicked.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.view.View;

class SearchButtonListener implements View.OnClickListener {

    final ChooseCompositionActivity activity;

    SearchButtonListener(ChooseCompositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadCompositions();
    }
}
