package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the to-station picker. SaveClickListener does the same.
 */
class RefreshClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    RefreshClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.pickToStation();
    }
}
