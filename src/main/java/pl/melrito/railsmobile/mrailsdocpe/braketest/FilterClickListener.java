package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the train schedule. PreviewClickListener does the same.
 */
class FilterClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    FilterClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.openTrainSchedule();
    }
}
