package pl.melrito.railsmobile.mrailsdocpe.braketest;

import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;

/**
 * Must be implemented by the host activity of ReviewFragment2, or onAttach throws.
 */
public interface ReviewCallbacks2 {
    void openPage(String key);

    WizardBase getWizard();
}
