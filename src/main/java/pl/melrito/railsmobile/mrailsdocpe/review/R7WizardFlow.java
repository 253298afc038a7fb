package pl.melrito.railsmobile.mrailsdocpe.review;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStepGroup;

public class R7WizardFlow extends WizardBase {

    public R7WizardFlow(Context context) {
        super(context);
    }

    @Override
    protected WizardStepGroup createSteps() {
        // Step order here is the wizard's page order. Each step's key is a localized string, so
        // keys must be distinct in every locale. Every step is required even where isCompleted
        // always returns true.
        return new WizardStepGroup(
                new TaskReviewStep(this, AppContext.getAppContext().getString(R.string.r7_step1)).setRequired(true),
                new LocomotivesStep(this, AppContext.getAppContext().getString(R.string.r7_step2)).setRequired(true),
                new TrainCarsStep(this, AppContext.getAppContext().getString(R.string.r7_step3)).setRequired(true),
                new TraineesStep(this, AppContext.getAppContext().getString(R.string.r7_step4)).setRequired(true)
        );
    }
}
