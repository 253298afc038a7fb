/*
 * Opens the locomotive driver picker and passes UserRole.LocomotiveDriver to WorkerAdapter, while
 * the matching field click passes a null role.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.types.UserRole;

class LocomotiveDriverButtonClickListener implements View.OnClickListener {

    final ValidityStepFragment owner;

    LocomotiveDriverButtonClickListener(ValidityStepFragment owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        owner.openWorkerPicker(UserRole.LocomotiveDriver, ValidityStepFragment.DICTIONARY_LOCOMOTIVE_DRIVER_ID);
    }
}
