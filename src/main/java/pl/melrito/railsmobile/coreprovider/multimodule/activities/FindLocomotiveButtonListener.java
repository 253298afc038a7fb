/*
 * Same behaviour as EvnFieldClickListener; the parameter named dialog is the clicked View and is
 * never read.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Retry handler; it reruns the locomotive search, exactly as EvnFieldClickListener does.
 */
class FindLocomotiveButtonListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    FindLocomotiveButtonListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View dialog) {
        activity.showLocomotiveSearch();
    }
}
