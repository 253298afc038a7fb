/*
 * Defines the R7 wizard's train-cars step. R7TrainCarsFragment supplies its page, and a single
 * review item sums up the cars by name and identifier.
 */
package pl.melrito.railsmobile.mrailsdocpe.review;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.braketest.R7TrainCarsFragment;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class TrainCarsStep extends WizardStep {
    public TrainCarsStep(WizardController controller, String parentKey) {
        super(controller, parentKey);
    }

    @Override
    public Fragment createFragment() {
        return R7TrainCarsFragment.newInstance(getKey());
    }

    @Override
    public void addReviewItems(ArrayList<ReviewItem> dest) {
        dest.add(new ReviewItem(
                "keyTrainCars", "Train cars", data.getString("trainCarsName"), getKey(), -1,data.getString("trainCarsId")));
    }
    /**
     * Returns true whatever the data holds, so an empty car list still counts as complete.
     */
    @Override
    public boolean isCompleted() {
        return true;
    }
}
