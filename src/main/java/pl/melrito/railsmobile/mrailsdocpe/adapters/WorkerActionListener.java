/*
 * Click handler for a worker row's actions button: a click asks the clicked view to show its
 * context menu.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.view.View;

class WorkerActionListener implements View.OnClickListener {

    final ThineWorkerAdapter adapter;

    WorkerActionListener(ThineWorkerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        view.showContextMenu();
    }

}
