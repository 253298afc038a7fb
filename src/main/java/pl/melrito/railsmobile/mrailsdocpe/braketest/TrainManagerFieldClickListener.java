/*
 * Opens the train manager picker with a null role, identical to the button listener's call.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class TrainManagerFieldClickListener implements View.OnClickListener {

    final ValidityStepFragment owner;

    TrainManagerFieldClickListener(ValidityStepFragment owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        owner.openWorkerPicker(null, ValidityStepFragment.DICTIONARY_TRAIN_MANAGER_ID);
    }
}
