package pl.melrito.railsmobile.mrailsdocpe.review;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.braketest.TractionVehicleListFragment;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class LocomotivesStep extends WizardStep {

    /**
     * Held so notifyDataChanged() can refresh the list; stays null until createFragment runs.
     */
    public TractionVehicleListFragment fragment;

    public LocomotivesStep(WizardController controller, String parentKey) {
        super(controller, parentKey);
    }

    @Override
    public Fragment createFragment() {
        fragment = TractionVehicleListFragment.newInstance(getKey());
        return fragment;
    }

    @Override
    public void addReviewItems(ArrayList<ReviewItem> dest) {
        dest.add(new ReviewItem(
                "keyLocomotives", "Traction vehicles", data.getString("locomotivesName"), getKey(), -1,data.getString("locomotivesId")));
    }



    /**
     * After the step's data changed, the fragment list is refreshed so it shows the current
     * data.
     */
    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
        if(fragment != null)
        fragment.refresh();
    }



    @Override
    public boolean isCompleted() {
        // Always complete, so an empty locomotive list does not block the wizard.
        return true;
    }
}
