/*
 * Lets R7ReviewFragment reach its host: getWizard supplies the steps to review, and openPage jumps
 * to a step by its key.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;

/**
 * Must be implemented by the host activity of R7ReviewFragment, or onAttach throws.
 */
public interface R7ReviewCallbacks {
    void openPage(String key);

    WizardBase getWizard();
}
