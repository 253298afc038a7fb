/*
 * Calls validateEvn on the owning activity each time the watched view loses focus; when the view
 * gains focus nothing happens.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;

class ReloadOnFocusLostListener implements View.OnFocusChangeListener {
    final TractionVehicleBaseActivity activity;

    ReloadOnFocusLostListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus){
            activity.validateEvn();
        }
    }
}
