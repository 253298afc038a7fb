/*
 * Click listener that keeps its activity and calls showLocomotiveSearch on every click, whatever
 * view was clicked.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Reload button handler; it opens the locomotive search again.
 */
class EvnFieldClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    EvnFieldClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showLocomotiveSearch();
    }
}
