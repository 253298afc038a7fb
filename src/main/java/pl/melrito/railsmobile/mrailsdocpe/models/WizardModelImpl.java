/*
 * Builds the step list with the one R7 step, its key read from a string resource through the app
 * context rather than the constructor's context.
 */
package pl.melrito.railsmobile.mrailsdocpe.models;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.model.WizardStore;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;
import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardStepGroup;

/**
 * The R7 locomotive wizard: one required step, keyed by the r7_step1 text.
 */
public class WizardModelImpl extends WizardBase {

    public WizardModelImpl(Context context) {
        super(context);
    }

    @Override
    protected WizardStepGroup createSteps() {
        // Runs from the WizardBase constructor, before this subclass's constructor body, so it
        // uses only its arguments and the app context.
        return new WizardStepGroup(
                new WizardStore(this, AppContext.getAppContext().getString(R.string.r7_step1)).setRequired(true));
    }
}
