/*
 * Defines the first step of the brake-test wizard. Its fragment is created with this step's key
 * and works on the step's inherited data. addReviewItems turns Name/Id pairs from that data into
 * review rows. isCompleted allows progress only when an R7 reference and nine Id values are all
 * non-empty.
 */
package pl.melrito.railsmobile.mrailsdocpe.steps;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.braketest.BtcDocumentStep1Fragment;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class BrakeTestStationStep extends WizardStep {

	public BrakeTestStationStep(WizardController aWizardController, String aTitle) {
		super(aWizardController, aTitle);
	}

	@Override
	public Fragment createFragment() {
		return BtcDocumentStep1Fragment.newInstance(this.getKey());
	}

	/**
	 * Appends ten rows in a fixed order. Each row shows the Name entry as its value and carries
	 * the matching Id entry, with -1 passed for every row.
	 */
	@Override
	public void addReviewItems(ArrayList<ReviewItem> aDest) {
		aDest.add(new ReviewItem("keyStationName", "", data.getString("stationName"), this.getKey(),
				-1, data.getString("stationId")));
		aDest.add(new ReviewItem("keyIssuedPlace", "Created by", data.getString("issuedPlaceName"), this.getKey(),
				-1, data.getString("issuedPlaceId")));
		aDest.add(new ReviewItem("keyIssuedDate", "Issued date", data.getString("issuedDateName"), this.getKey(),
				-1, data.getString("issuedDateId")));
		aDest.add(new ReviewItem("keyTestEndDateTime", "Test end datetime", data.getString("testEndDateTimeName"), this.getKey(),
				-1, data.getString("testEndDateTimeId")));
		aDest.add(new ReviewItem("keyCreatedBy", "Created by", data.getString("createdByName"), this.getKey(),
				-1, data.getString("createdById")));
		aDest.add(new ReviewItem("keyBrakeType", "Brake type", data.getString("brakeTypeName"), this.getKey(), -1,
				data.getString("brakeTypeId")));
		// The train number row uses trainNoId both as the shown text and as the stored value,
		// because no trainNoName entry is read.
		aDest.add(new ReviewItem("keyTrainNo", "Train no", data.getString("trainNoId"), this.getKey(),
				-1, data.getString("trainNoId")));
		aDest.add(new ReviewItem("keyBrakeTestOriginType", "Brake test origin type", data.getString("brakeTestOriginTypeName"), this.getKey(),
				-1, data.getString("brakeTestOriginTypeId")));
		// The "Brake test origin" row reads the brakeTestTypeName and brakeTestTypeId entries, the
		// same Id that isCompleted checks.
		aDest.add(new ReviewItem("keyBrakeTestOrigin", "Brake test origin", data.getString("brakeTestTypeName"), this.getKey(), -1,
				data.getString("brakeTestTypeId")));
		aDest.add(new ReviewItem("keyExecutedPlace", "Executed place", data.getString("executedPlaceName"), this.getKey(),
				-1, data.getString("executedPlaceId")));
	}

	/**
	 * Returns false at the first empty value. TextUtils.isEmpty treats null and "" alike, so an
	 * unset key counts as empty.
	 */
	@Override
	public boolean isCompleted() {
		// Either r7Id or r7LocalIdId is enough to pass. The step fails here only when both are
		// empty.
		if (TextUtils.isEmpty(data.getString("r7Id")) && TextUtils.isEmpty(data.getString("r7LocalIdId"))) {
			return false;
		}
		if (TextUtils.isEmpty(data.getString("stationId")))
			return false;
		if (TextUtils.isEmpty(data.getString("issuedPlaceId")))
			return false;
		// issuedDateId is not checked, so the step can complete without an issued date even though
		// a review row is built for it.
		if (TextUtils.isEmpty(data.getString("testEndDateTimeId")))
			return false;
		if (TextUtils.isEmpty(data.getString("createdById")))
			return false;
		if (TextUtils.isEmpty(data.getString("brakeTypeId")))
			return false;
		if (TextUtils.isEmpty(data.getString("trainNoId")))
			return false;
		if (TextUtils.isEmpty(data.getString("brakeTestOriginTypeId")))
			return false;
		if (TextUtils.isEmpty(data.getString("brakeTestTypeId")))
			return false;
		if (TextUtils.isEmpty(data.getString("executedPlaceId")))
			return false;
		return true;
	}
}
