/*
 * Host contract for the review page: openPage receives a tapped row's page key, and getWizard
 * supplies the steps.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;

/**
 * Must be implemented by the host activity of LocomotiveReviewFragment, or onAttach throws.
 */
public interface LocomotiveReviewCallbacks {
    void openPage(String key);

    WizardBase getWizard();
}
