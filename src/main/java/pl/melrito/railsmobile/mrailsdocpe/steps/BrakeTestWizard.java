/*
 * Builds the brake-test wizard from four steps in a fixed order: station, brake weight, electro
 * devices and train cars. Each step's title is read from a string resource through the app-wide
 * context, not the constructor's context.
 */
package pl.melrito.railsmobile.mrailsdocpe.steps;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStepGroup;

public class BrakeTestWizard extends WizardBase {

	public BrakeTestWizard(Context aContext) {
		super(aContext);
	}

	@Override
	protected WizardStepGroup createSteps() {
		// The argument order sets the step order, and all four steps are marked required.
		return new WizardStepGroup(
				new BrakeTestStationStep(this, AppContext.getAppContext().getString(R.string.btc_step1)).setRequired(true),
				new BrakeWeightStep(this, AppContext.getAppContext().getString(R.string.btc_step2)).setRequired(true),
				new ElectroDevicesStep(this, AppContext.getAppContext().getString(R.string.btc_step3)).setRequired(true),
				new TrainCarsStep(this, AppContext.getAppContext().getString(R.string.btc_step4)).setRequired(true));
	}
}
