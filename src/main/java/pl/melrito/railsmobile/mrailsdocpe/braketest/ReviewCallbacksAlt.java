package pl.melrito.railsmobile.mrailsdocpe.braketest;

import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;

/**
 * Must be implemented by the host activity of ReviewFragmentAlt, or onAttach throws.
 */
public interface ReviewCallbacksAlt {
    void openPage(String key);

    WizardBase getWizard();
}
