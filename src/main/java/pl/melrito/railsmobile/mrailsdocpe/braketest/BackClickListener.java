package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

/**
 * Opens the from-station picker. NextClickListener does the same.
 */
class BackClickListener implements View.OnClickListener {
    final R7DocumentStep1Fragment owner;

    BackClickListener(R7DocumentStep1Fragment r7DocumentStep1Fragment) {
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public void onClick(View view) {
        owner.pickFromStation();
    }
}
