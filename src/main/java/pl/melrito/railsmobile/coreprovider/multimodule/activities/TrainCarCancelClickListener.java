/*
 * Cancel button handler: it ends the form without returning a record.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class TrainCarCancelClickListener implements View.OnClickListener {
    final TrainCarBaseActivity activity;

    TrainCarCancelClickListener(TrainCarBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The result intent carries no extras, so the caller gets only RESULT_CANCELED.
        Intent callingIntent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, callingIntent);
        activity.finish();
    }
}
