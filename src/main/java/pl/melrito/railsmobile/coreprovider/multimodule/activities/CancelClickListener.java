/*
 * Clicking closes the owning activity with RESULT_CANCELED and an empty result Intent, so the
 * caller gets a cancellation with no extras in its result.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    CancelClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent returnIntent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, returnIntent);
        activity.finish();
    }
}
