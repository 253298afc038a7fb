/*
 * Copies the given steps into an ordinary, modifiable ArrayList, so steps can later be added or
 * removed.
 */
package pl.melrito.railsmobile.mrailsdocpe.wizard;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The steps of a wizard in page order.
 */
public class WizardStepGroup extends ArrayList<WizardStep> {

    public WizardStepGroup(WizardStep... steps) {
        super(Arrays.asList(steps));
    }
}
