/*
 * Opens the station picker of the panel search form when the station field is tapped.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

class StationClickListener implements View.OnClickListener {
    final FindPanelFragment fragment;

    StationClickListener(FindPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pickStation();
    }
}
