package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

/**
 * Retry handler; it reruns the locomotive search, exactly as ReloadClickListener does.
 */
class RetryClickListener implements View.OnClickListener {
    final TractionVehicleBaseActivity activity;

    RetryClickListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View dialog) {
        activity.showLocomotiveSearch();
    }
}
