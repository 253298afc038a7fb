/*
 * Holds one wizard page's values in a Bundle and reports changes to the controller:
 * notifyDataChanged hands the step itself to loadItems. Subclasses supply the editing fragment,
 * their review rows and their completion test. isRequired and isCompleted together decide whether
 * the pages after this one open.
 */
package pl.melrito.railsmobile.mrailsdocpe.wizard;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;

/**
 * One page of a wizard. Its values live in a Bundle (the data survives the fragment and is saved
 * with the model); its fragment edits them and calls notifyDataChanged after each change.
 */
public abstract class WizardStep {

    protected final WizardController controller;

    /**
     * Not final, so a subclass may replace the whole Bundle.
     */
    protected Bundle data = new Bundle();

    /**
     * The key is also the title shown on the page.
     */
    private final String key;

    /**
     * False unless setRequired is called.
     */
    private boolean required;

    protected WizardStep(WizardController controller, String key) {
        this.controller = controller;
        this.key = key;
    }

    public Bundle getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return key;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * Returns this, so a step can be built and marked in one expression, e.g. new
     * SomeStep(controller, "Key").setRequired(true).
     */
    public WizardStep setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public abstract Fragment createFragment();

    /**
     * Adds this step's rows of the review page, each carrying this step's key as its page key.
     */
    public abstract void addReviewItems(ArrayList<ReviewItem> dest);

    /**
     * A required step that is not completed keeps the pages after it closed.
     */
    public abstract boolean isCompleted();

    /**
     * Tells the controller (the model) that this step's data changed.
     */
    public void notifyDataChanged() {
        controller.loadItems(this);
    }
}
