/*
 * Opens the same locomotive driver picker as the button, but with a null role. The chosen worker
 * still fills the locomotive driver field.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class LocomotiveDriverFieldClickListener implements View.OnClickListener {

    final ValidityStepFragment owner;

    LocomotiveDriverFieldClickListener(ValidityStepFragment owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        owner.openWorkerPicker(null, ValidityStepFragment.DICTIONARY_LOCOMOTIVE_DRIVER_ID);
    }
}
