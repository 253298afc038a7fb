/*
 * A single callback that StepPagerStrip calls with the tapped tab's index.
 */
package pl.melrito.railsmobile.mrailsdocpe.wizard;

/**
 * Told by StepPagerStrip which tab the user tapped.
 */
public interface WizardPageListener {

    void selectPage(int index);
}
