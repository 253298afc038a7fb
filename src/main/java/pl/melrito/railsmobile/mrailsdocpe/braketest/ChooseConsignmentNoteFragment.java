/*
 * Lists the consignment notes returned by the "FindConsignmentNotes" service for a panel passed in
 * the fragment arguments, and hands back the note the user tapped. onViewCreated copies the
 * arguments into the search parameters and builds an empty adapter and a ConsignmentNotesCallback,
 * then sends the request. Once notes arrive, the callback fills the adapter, attaches it to the
 * list and installs the click listener that writes selectedIndex. getValue returns the tapped
 * note, or null after a toast when no row has been tapped.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.security.InvalidParameterException;

import pl.melrito.railsmobile.coreprovider.callbacks.ValueProvider;
import pl.melrito.railsmobile.coreprovider.network.GenericInfoCallback;
import pl.melrito.railsmobile.coreprovider.business.InfoManager;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.adapters.ConsignmentNoteAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.ConsignmentNote;
import pl.melrito.railsmobile.mrailsdocpe.dto.FindConsignmentNotesParams;

public class ChooseConsignmentNoteFragment extends Fragment implements ValueProvider {

    ListView notesList;
    ConsignmentNoteAdapter notesAdapter;
    /**
     * -1 means no row has been picked; ConsignmentNoteItemClickListener overwrites it with the
     * tapped position.
     */
    int selectedIndex = -1;
    private FindConsignmentNotesParams searchParams = new FindConsignmentNotesParams();
    GenericInfoCallback<ConsignmentNote[]> notesLoader;

    @Override
    public Object getValue() {
        return getSelectedNote();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_consignment_notes, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        Bundle params = getArguments();
        if (params == null) {
            throw new InvalidParameterException("Nie podano numeru panelu");
        }
        // Bundle.getInt returns 0 for a missing key, so the check below treats a missing panel id
        // and a zero panel id the same way and throws.
        searchParams.setPanelId(params.getInt("PANEL_ID"));
        if (searchParams.getPanelId() == 0) {
            throw new InvalidParameterException("Nie podano numeru panelu");
        }
        searchParams.setJunctionStationId(params.getString("JUNCTION_STATION_ID"));


        notesList = getView().findViewById(R.id.consignment_notes);
        // The adapter starts empty and is attached to the list only by the callback, once notes
        // arrive.
        notesAdapter = new ConsignmentNoteAdapter(getContext(), new ConsignmentNote[0], null);

        notesLoader = new ConsignmentNotesCallback(this, ConsignmentNote[].class, getActivity());
        // The request body is the search parameters serialized as JSON; the answer arrives later
        // through notesLoader.
        InfoManager.callService("DOC", "FindConsignmentNotes",
                GsonProvider.getDefaultGson().toJson(searchParams, FindConsignmentNotesParams.class), notesLoader);
    }

    public ConsignmentNote getSelectedNote() {
        // Before any tap, or when the search found nothing, this returns null, so callers must
        // handle null.
        if (selectedIndex < 0) {
            ToastUtil.showToastSafely(getString(R.string.text_choose_consignment_note));
            return null;
        }
        return (ConsignmentNote) notesAdapter.getItem(selectedIndex);
    }

}
