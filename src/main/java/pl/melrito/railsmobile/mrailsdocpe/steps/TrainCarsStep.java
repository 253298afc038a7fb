/*
 * Defines the last brake-test step, shown through TrainCarsFragment. addReviewItems adds one
 * review row from trainCarsName and trainCarsId, and isCompleted always returns true.
 */
package pl.melrito.railsmobile.mrailsdocpe.steps;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.braketest.TrainCarsFragment;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class TrainCarsStep extends WizardStep {

	public TrainCarsStep(WizardController aWizardController, String aTitle) {
		super(aWizardController, aTitle);
	}

	@Override
	public Fragment createFragment() {
		return TrainCarsFragment.newInstance(this.getKey());
	}

	@Override
	public void addReviewItems(ArrayList<ReviewItem> aDest) {
		aDest.add(new ReviewItem("keyTrainCars", "", data.getString("trainCarsName"),
				this.getKey(), -1, data.getString("trainCarsId")));
	}

	@Override
	public boolean isCompleted() {
		// Completion does not depend on trainCarsId, so the step passes even when that value is
		// unset.
		return true;
	}
}
