/*
 * Host activity contract: supplies the wizard model and opens a page by key.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import pl.melrito.railsmobile.mrailsdocpe.wizard.WizardBase;

public interface ReviewCallbacks {
    WizardBase getWizardModel();
    void openPage(String pageKey);
}
