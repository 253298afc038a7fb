/*
 * Click forwarder from the add-next button to TrainCarActivity's submit.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Submits the train car form, passing true as the submit flag.
 */
class TrainCarAddNextListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarAddNextListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The true flag is the only difference from TrainCarAddListener, which passes false.
        this.activity.submit(true);
    }
}
