/*
 * Supplies the title, subtitle and id text of consignment notes to the generic action list
 * adapter.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.adapter.ActionArrayAdapter;
import pl.melrito.railsmobile.coreprovider.util.ActionProvider;
import pl.melrito.railsmobile.mrailsdocpe.dto.ConsignmentNote;

public class ConsignmentNoteAdapter extends ActionArrayAdapter {
    public ConsignmentNoteAdapter(Context context, ConsignmentNote[] notes, ActionProvider actionProvider) {
        super(context, notes, actionProvider);
    }

    public void setNotes(ConsignmentNote[] notes) {
        // Only swaps the array; nothing here tells the list view to refresh.
        this.items = notes;
    }

    public String formatId(ConsignmentNote item) {
        return Integer.toString(item.getId());
    }

    public String formatNumber(ConsignmentNote item) {
        return item.getNo();
    }

    public String formatRoute(ConsignmentNote item) {
        // Stations A and B give "A -> B", and a null name appears as "null".
        return item.getFromStationName() + " -> " + item.getToStationName();
    }

    @Override
    public String getSubtitle(Object item) {
        return formatRoute((ConsignmentNote) item);
    }

    @Override
    public String getTitle(Object item) {
        return formatNumber((ConsignmentNote) item);
    }

    @Override
    public String getId(Object item) {
        return formatId((ConsignmentNote) item);
    }
}
