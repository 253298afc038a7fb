/*
 * Click handler that calls showDropDown on the step-one fragment's taskTypeInput, so the task-type
 * choices open when the attached view is clicked.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class DropDownClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    DropDownClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.taskTypeInput.showDropDown();
    }
}
