package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Toggles between entering an auditor by lookup and typing an external auditor; the hidden mode's
 * input is cleared so only one value survives.
 */
class TractionModeListener implements CompoundButton.OnCheckedChangeListener {
    final TractionVehicleBaseActivity activity;

    TractionModeListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean externalMode) {
        if (externalMode) {
            activity.externalAuditorLayout.setVisibility(View.VISIBLE);
            activity.auditorLayout.setVisibility(View.GONE);
            activity.findAuditorButton.setVisibility(View.GONE);
            // Clearing the text fires the auditor text watcher, which also drops auditorId.
            activity.auditorInput.setText(null);
        } else {
            activity.externalAuditorLayout.setVisibility(View.GONE);
            activity.findAuditorButton.setVisibility(View.VISIBLE);
            activity.auditorLayout.setVisibility(View.VISIBLE);
            // Drops any typed external name so it is not kept once lookup mode is back.
            activity.externalAuditorInput.setText(null);
        }
    }
}
