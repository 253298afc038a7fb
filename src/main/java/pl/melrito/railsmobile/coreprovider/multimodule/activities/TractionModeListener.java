/*
 * Switches the traction vehicle form between entering an external auditor and choosing an internal
 * one. It shows one input, hides the other and clears the hidden field's text.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.view.View;
import android.widget.CompoundButton;

class TractionModeListener implements CompoundButton.OnCheckedChangeListener {
    final TractionVehicleBaseActivity activity;

    TractionModeListener(TractionVehicleBaseActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean externalMode) {
        // In external mode the valuation button is hidden together with the internal auditor
        // input. The cleared internal text keeps a stale name from being kept alongside the
        // external one.
        if (externalMode) {
            activity.inputLayoutExternalAuditor.setVisibility(View.VISIBLE);
            activity.inputLayoutAuditor.setVisibility(View.GONE);
            activity.fbValuation.setVisibility(View.GONE);
            activity.txtAuditor.setText(null);
        } else {
            // Returning to internal mode restores the valuation button and empties the external
            // auditor field.
            activity.inputLayoutExternalAuditor.setVisibility(View.GONE);
            activity.fbValuation.setVisibility(View.VISIBLE);
            activity.inputLayoutAuditor.setVisibility(View.VISIBLE);
            activity.txtExternalAuditor.setText(null);
        }
    }
}
