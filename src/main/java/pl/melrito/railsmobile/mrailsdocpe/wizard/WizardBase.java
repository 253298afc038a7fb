/*
 * Owns the step list and passes change notices from steps to registered controllers, being itself
 * the controller every step reports to. Steps are made once, in the constructor, through the
 * subclass hook; saveState and restoreState move their data Bundles out and back in by step key.
 */
package pl.melrito.railsmobile.mrailsdocpe.wizard;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A wizard model: its steps, built once by the subclass, and the controllers that are told when a
 * step's data changes.
 */
public abstract class WizardBase implements WizardController {

    protected final Context context;

    private final List<WizardController> listeners = new ArrayList<>();

    private final WizardStepGroup steps;

    public WizardBase(Context context) {
        this.context = context;
        // Runs during construction, so a subclass's createSteps executes before its own
        // constructor body and field initializers.
        steps = createSteps();
    }

    /**
     * The steps in page order; each is built with this model as its controller.
     */
    protected abstract WizardStepGroup createSteps();

    /**
     * A step's data changed: every registered controller is told, in the order they registered.
     */
    @Override
    public void loadItems(WizardStep step) {
        // By index, as a controller may unregister while it is told.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).loadItems(step);
        }
    }

    public List<WizardStep> getSteps() {
        // The group itself is returned, so a change to the list changes the model.
        return steps;
    }

    /**
     * @return the step with the given key, or null
     */
    public WizardStep getStep(String key) {
        for (WizardStep step : steps) {
            // The first match wins, so a duplicate key hides the later step.
            if (step.getKey().equals(key)) {
                return step;
            }
        }
        return null;
    }

    public void registerListener(WizardController listener) {
        // No duplicate check: a controller registered twice is told twice.
        listeners.add(listener);
    }

    public void unregisterListener(WizardController listener) {
        listeners.remove(listener);
    }

    /**
     * @return every step's data under the step's key
     */
    public Bundle saveState() {
        Bundle state = new Bundle();
        for (WizardStep step : steps) {
            state.putBundle(step.getKey(), step.getData());
        }
        return state;
    }

    /**
     * Puts the data saved by saveState back into the steps with the same keys. The steps keep
     * their Bundle objects, so a fragment holding one sees the restored values.
     */
    public void restoreState(Bundle state) {
        for (String key : state.keySet()) {
            WizardStep step = getStep(key);
            // Keys are localized titles: a step saved under another locale is not found.
            if (step != null) {
                // Cleared first so keys absent from the saved state do not linger from before.
                step.data.clear();
                step.data.putAll(state.getBundle(key));
            }
        }
    }
}
