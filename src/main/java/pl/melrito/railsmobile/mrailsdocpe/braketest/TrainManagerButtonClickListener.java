/*
 * Opens the train manager picker with a null role, the same call that the field listener makes.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class TrainManagerButtonClickListener implements View.OnClickListener {

    final ValidityStepFragment owner;

    TrainManagerButtonClickListener(ValidityStepFragment owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        owner.openWorkerPicker(null, ValidityStepFragment.DICTIONARY_TRAIN_MANAGER_ID);
    }
}
