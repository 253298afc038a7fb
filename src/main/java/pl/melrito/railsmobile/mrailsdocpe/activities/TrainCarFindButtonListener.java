/*
 * Button click handler on the train car screen that opens the vehicle picker, guarded by the
 * activity's hasExistingCar flag.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.view.View;

class TrainCarFindButtonListener implements View.OnClickListener {
    /**
     * Holding the activity lets the flag be read fresh on every click.
     */
    final TrainCarActivity activity;

    TrainCarFindButtonListener(TrainCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The vehicle picker opens only when no existing car is loaded, which keeps a saved car
        // from being swapped.
        if (!this.activity.hasExistingCar) {
            this.activity.showVehiclePicker();
        }
    }
}
