/*
 * Opens the test executor picker with no role filter, exactly as the field click listener does.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class TestExecutedByButtonClickListener implements View.OnClickListener {

    final ValidityStepFragment owner;

    TestExecutedByButtonClickListener(ValidityStepFragment owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        owner.openWorkerPicker(null, ValidityStepFragment.DICTIONARY_TEST_EXECUTED_BY_ID);
    }
}
