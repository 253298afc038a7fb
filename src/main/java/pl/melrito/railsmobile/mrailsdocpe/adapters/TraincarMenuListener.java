/*
 * Opens the clicked button's context menu for an editable train-car row. Keeps a reference to the
 * BtcTraincarAdapter that created it.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.view.View;

class TraincarMenuListener implements View.OnClickListener {

    final BtcTraincarAdapter adapter;

    TraincarMenuListener(BtcTraincarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        v.showContextMenu();
    }
}
