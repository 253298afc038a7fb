/*
 * Stores the tapped row position in the consignment note fragment, reached through the callback,
 * so that getSelectedNote can later return the adapter item at that position.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;
import android.widget.AdapterView;

class ConsignmentNoteItemClickListener implements AdapterView.OnItemClickListener {
    final ConsignmentNotesCallback callback;

    ConsignmentNoteItemClickListener(ConsignmentNotesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        callback.fragment.selectedIndex = i;
    }
}
