/*
 * Defines the R7 wizard's trainees step. TraineesFragment supplies its page, and a single review
 * item sums up the trainees by name and identifier.
 */
package pl.melrito.railsmobile.mrailsdocpe.review;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.braketest.TraineesFragment;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class TraineesStep extends WizardStep {
    public TraineesStep(WizardController controller, String parentKey) {
        super(controller, parentKey);
    }

    @Override
    public Fragment createFragment() {
        return TraineesFragment.newInstance(getKey());
    }

    @Override
    public void addReviewItems(ArrayList<ReviewItem> dest) {
        dest.add(new ReviewItem(
                "keyTrainees", "Trainees", data.getString("traineesName"), getKey(), -1,data.getString("traineesId")));
    }
    /**
     * Returns true whatever the data holds, so the step counts as complete even with no trainees.
     */
    @Override
    public boolean isCompleted() {
        return true;
    }
}
