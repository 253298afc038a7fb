/*
 * Closes the documentation screen when its cancel button is clicked, with no result set and
 * nothing sent.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final DocumentationActivity activity;

    CancelClickListener(DocumentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
