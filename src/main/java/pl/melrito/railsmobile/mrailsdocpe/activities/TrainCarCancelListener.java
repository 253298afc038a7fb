/*
 * Cancel button handler that sets RESULT_CANCELED with an empty intent on the train car activity
 * and then finishes it, so whatever started the activity for a result receives a canceled result.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class TrainCarCancelListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarCancelListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        this.activity.setResult(Activity.RESULT_CANCELED, intent);
        this.activity.finish();
    }
}
