/*
 * Click handler for a train-car row's actions button; a click asks the clicked view to show its
 * context menu.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.view.View;

class TrainCarActionListener implements View.OnClickListener {

    final TrainCarAdapter adapter;

    TrainCarActionListener(TrainCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        view.showContextMenu();
    }

}
