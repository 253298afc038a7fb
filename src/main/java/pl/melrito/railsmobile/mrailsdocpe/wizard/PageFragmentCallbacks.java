/*
 * One lookup by step key is all a step fragment asks of its host.
 */
package pl.melrito.railsmobile.mrailsdocpe.wizard;

/**
 * Implemented by the activity hosting the wizard; a step fragment finds its step through it by the
 * key it was created with.
 */
public interface PageFragmentCallbacks {

    WizardStep getStep(String key);
}
