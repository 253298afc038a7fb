/*
 * Opens the test executor picker with no role, the same call that the button listener makes.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class TestExecutedByFieldClickListener implements View.OnClickListener {

    final ValidityStepFragment owner;

    TestExecutedByFieldClickListener(ValidityStepFragment owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        owner.openWorkerPicker(null, ValidityStepFragment.DICTIONARY_TEST_EXECUTED_BY_ID);
    }
}
