/*
 * Takes the parsed response of the consignment note search and puts the notes into the fragment's
 * list. onData casts the data to a note array and passes it to showNotes. When the array is empty,
 * showNotes shows a toast; otherwise it fills the adapter, attaches it and installs the click
 * listener that tracks the selection.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.network.ProgressApiCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.ConsignmentNote;

class ConsignmentNotesCallback extends ProgressApiCallback<ConsignmentNote[]> {
    final ChooseConsignmentNoteFragment fragment;

    ConsignmentNotesCallback(ChooseConsignmentNoteFragment fragment, Class parsedResponse, Context ctx) {
        super(parsedResponse, ctx);
        this.fragment = fragment;
    }

    @Override
    public void onData(Object data) {
        showNotes((ConsignmentNote[]) data);
    }

    @Override
    public void onGenericResponse(GenericResponse<Object> response) {

    }

    public void showNotes(ConsignmentNote[] notes) {
        try {
            // With no notes, the adapter stays unattached and no click listener is set, so
            // selectedIndex stays -1.
            if (notes.length == 0) {
                ToastUtil.showToastSafely(fragment.getString(R.string.consigmentNotesNotFound));
                return;
            }

            fragment.notesAdapter.setNotes(notes);
            fragment.notesList.setAdapter(fragment.notesAdapter);
            fragment.notesList.setOnItemClickListener(new ConsignmentNoteItemClickListener(this));

        } catch (Exception ex) {
            ToastUtil.showSingleToast(ex.getMessage());
            ex.printStackTrace();
        }
    }
}
