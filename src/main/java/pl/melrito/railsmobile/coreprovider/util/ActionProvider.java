/*
 * Holds, for the list adapters, whether their rows offer actions.
 */
package pl.melrito.railsmobile.coreprovider.util;

/**
 * Handed to the list adapters: whether their rows offer actions.
 */
public class ActionProvider {

    /**
     * Set once in the constructor and never changed.
     */
    private final boolean actionsEnabled;

    public ActionProvider(boolean actionsEnabled) {
        this.actionsEnabled = actionsEnabled;
    }
}
