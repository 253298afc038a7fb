/*
 * Handles the dialog's cancel choice by doing nothing, so the selected vehicle and the list stay
 * unchanged.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.DialogInterface;

class ConfirmCancelClickListener implements DialogInterface.OnClickListener {
    final IncidentVehicleListActivity activity;

    ConfirmCancelClickListener(IncidentVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
