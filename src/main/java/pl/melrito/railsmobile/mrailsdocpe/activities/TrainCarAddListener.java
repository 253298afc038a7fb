/*
 * Click forwarder from the add button to TrainCarActivity's submit.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

/**
 * Submits the train car form, passing false as the submit flag.
 */
class TrainCarAddListener implements View.OnClickListener {
    final TrainCarActivity activity;

    TrainCarAddListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TrainCarAddNextListener passes true to the same method; the flag is the only difference
        // between them.
        this.activity.submit(false);
    }
}
