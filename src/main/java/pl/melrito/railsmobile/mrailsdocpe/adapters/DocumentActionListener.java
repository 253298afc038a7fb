/*
 * Click handler for a row's actions button: a click asks the clicked view to show its context
 * menu, and builds no menu itself.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.view.View;

class DocumentActionListener implements View.OnClickListener {

    final DocumentAdapter adapter;

    DocumentActionListener(DocumentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        view.showContextMenu();
    }

}
