/*
 * Writes the two brake weights chosen in the brake-weight step onto the car record being edited,
 * then closes the activity with that record.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7TrainCarBase;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.BrakeWeightsCallback;

class BrakeWeightCallback implements BrakeWeightsCallback {
    final TrainCarBaseActivity activity;
    final R7TrainCarBase base;
    final boolean isNew;

    BrakeWeightCallback(TrainCarBaseActivity activity, R7TrainCarBase base, boolean isNew) {
        this.activity = activity;
        this.base = base;
        this.isNew = isNew;
    }

    @Override
    public void onBrakeWeightsSet(Double emptyWeight, Double fullWeight) {
        base.setBrakeWeightEmpty(emptyWeight);
        base.setBrakeWeightFull(fullWeight);
        activity.finishWithResult(base, isNew);
    }
}
