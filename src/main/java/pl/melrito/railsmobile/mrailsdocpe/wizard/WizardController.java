package pl.melrito.railsmobile.mrailsdocpe.wizard;

/**
 * Told when the data of a wizard step changed. The wizard model implements it (its steps report
 * to it) and passes each change on to the controllers registered with it: the host activity and
 * the review page.
 */
public interface WizardController {

    /**
     * @param step the step whose data changed; null when a review page rebuilds its items itself
     */
    void loadItems(WizardStep step);
}
