/*
 * Click listener for the train car activity whose onClick does nothing, so views given this
 * listener do nothing when tapped.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class TrainCarNoOpListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarNoOpListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
