/*
 * Empties the search box; when the text watcher is registered, this change to length 0 also
 * reloads the list.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {

    final ChooseCompositionActivity activity;

    ClearSearchListener(ChooseCompositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
