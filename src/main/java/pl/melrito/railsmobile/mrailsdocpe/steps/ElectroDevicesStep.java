/*
 * Defines the third brake-test step, shown through ValidityStepFragment. addReviewItems lists
 * seven Name/Id pairs covering device validity and the people involved in the test. isCompleted
 * always returns true, so this step's own check never reports it as incomplete.
 */
package pl.melrito.railsmobile.mrailsdocpe.steps;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.braketest.ValidityStepFragment;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardController;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStep;

public class ElectroDevicesStep extends WizardStep {

	public ElectroDevicesStep(WizardController aWizardController, String aTitle) {
		super(aWizardController, aTitle);
	}

	@Override
	public Fragment createFragment() {
		return ValidityStepFragment.newInstance(this.getKey());
	}

	/**
	 * The seven rows are appended in this order with empty labels and -1, whether or not their
	 * values are set.
	 */
	@Override
	public void addReviewItems(ArrayList<ReviewItem> aDest) {
		aDest.add(new ReviewItem("keyValidElectroDynamicBrake", "", data.getString("validElectroDynamicBrakeName"),
				this.getKey(), -1, data.getString("validElectroDynamicBrakeId")));
		aDest.add(new ReviewItem("keyValidElectroPneumaticBrakeSystem", "",
				data.getString("validElectroPneumaticBrakeSystemName"),
				this.getKey(), -1, data.getString("validElectroPneumaticBrakeSystemId")));
		aDest.add(new ReviewItem("keyValidDoorsClosingSystem", "", data.getString("validDoorsClosingSystemName"),
				this.getKey(), -1, data.getString("validDoorsClosingSystemId")));
		aDest.add(new ReviewItem("keyValidOtherDevice", "", data.getString("validOtherDeviceName"),
				this.getKey(), -1, data.getString("validOtherDeviceId")));
		aDest.add(new ReviewItem("keyTestExecutedBy", "", data.getString("testExecutedByName"),
				this.getKey(), -1, data.getString("testExecutedById")));
		aDest.add(new ReviewItem("keyTrainManager", "", data.getString("trainManagerName"), this.getKey(), -1,
				data.getString("trainManagerId")));
		aDest.add(new ReviewItem("keyLocomotiveDriver", "", data.getString("locomotiveDriverName"), this.getKey(), -1,
				data.getString("locomotiveDriverId")));
	}

	@Override
	public boolean isCompleted() {
		// No value is checked here, so the step reports complete regardless of which of the seven
		// entries are filled, even though BrakeTestWizard marks it required.
		return true;
	}
}
