/*
 * Supplies the id, title and subtitle strings that ActionArrayAdapter uses to list consignment
 * notes, and passes the action provider straight to the base class.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.adapter.ActionArrayAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.ConsignmentNote;
import pl.melrito.railsmobile.coreprovider.util.ActionProvider;

public class ConsignmentNoteAdapter extends ActionArrayAdapter<ConsignmentNote> {

    public ConsignmentNoteAdapter(Context ctx, ConsignmentNote[] notes, ActionProvider ap) {
        super(ctx, notes, ap);
    }
    /**
     * Replaces the backing array in place; nothing here asks the list to redraw, so the caller
     * must do that.
     */
    public void setNotes(ConsignmentNote[] notes) {
        items = notes;
    }

    @Override
    public String getId(ConsignmentNote item)
    {
        return Integer.toString(item.getId());
    }

    @Override
    public String getTitle(ConsignmentNote item)
    {
        return item.getNo();
    }

    @Override
    public String getSubtitle(ConsignmentNote item)
    {
        // Example: stations "A" and "B" give "A -> B".
        return item.getFromStationName() + " -> " + item.getToStationName();
    }
}
