/*
 * Defines the second brake-test step. Its fragment is created with this step's key, addReviewItems
 * lists eight weight and pressure values as review rows, and isCompleted requires six of their Id
 * values to be non-empty.
 */
package pl.melrito.railsmobile.mrailsdocpe.steps;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.braketest.BtcStep2Fragment;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class BrakeWeightStep extends WizardStep {

	public BrakeWeightStep(WizardController aWizardController, String aTitle) {
		super(aWizardController, aTitle);
	}

	@Override
	public Fragment createFragment() {
		return BtcStep2Fragment.newInstance(this.getKey());
	}

	/**
	 * Each row shows the Name entry and stores the Id entry. Labels are empty strings and the
	 * fifth argument is always -1.
	 */
	@Override
	public void addReviewItems(ArrayList<ReviewItem> aDest) {
		aDest.add(new ReviewItem("keyAllTrainCarsWeight", "", data.getString("allTrainCarsWeightName"), this.getKey(),
				-1, data.getString("allTrainCarsWeightId")));
		aDest.add(new ReviewItem("keyAllTrainWeight", "", data.getString("allTrainWeightName"), this.getKey(),
				-1, data.getString("allTrainWeightId")));
		aDest.add(new ReviewItem("keyRequiredBrakeWeight", "", data.getString("requiredBrakeWeightName"),
				this.getKey(), -1, data.getString("requiredBrakeWeightId")));
		aDest.add(new ReviewItem("keyRealBrakeWeight", "", data.getString("realBrakeWeightName"), this.getKey(), -1,
				data.getString("realBrakeWeightId")));
		aDest.add(new ReviewItem("keyRequiredBrakeWeightPercent", "",
				data.getString("requiredBrakeWeightPercentName"), this.getKey(), -1,
				data.getString("requiredBrakeWeightPercentId")));
		aDest.add(new ReviewItem("keyRealBrakeWeightPercent", "", data.getString("realBrakeWeightPercentName"),
				this.getKey(), -1, data.getString("realBrakeWeightPercentId")));
		// The brake-air and compressed-air pressure rows are listed for review, but isCompleted
		// does not check them, so they can be empty when the step completes.
		aDest.add(new ReviewItem("keyBrakeAirPressure", "", data.getString("brakeAirPressureName"),
				this.getKey(), -1, data.getString("brakeAirPressureId")));
		aDest.add(new ReviewItem("keyCompressedAirPressure", "", data.getString("compressedAirPressureName"), this.getKey(), -1,
				data.getString("compressedAirPressureId")));
	}

	@Override
	public boolean isCompleted() {
		// TextUtils.isEmpty treats null as empty, so an unset key blocks completion just as an
		// empty string does.
		if (TextUtils.isEmpty(data.getString("allTrainCarsWeightId")))
			return false;
		if (TextUtils.isEmpty(data.getString("allTrainWeightId")))
			return false;
		if (TextUtils.isEmpty(data.getString("requiredBrakeWeightId")))
			return false;
		if (TextUtils.isEmpty(data.getString("realBrakeWeightId")))
			return false;
		if (TextUtils.isEmpty(data.getString("requiredBrakeWeightPercentId")))
			return false;
		if (TextUtils.isEmpty(data.getString("realBrakeWeightPercentId")))
			return false;
		// Reached only when all four weight Ids and both percent Ids are present.
		return true;
	}
}
