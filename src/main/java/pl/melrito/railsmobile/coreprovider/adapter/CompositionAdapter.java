/*
 * Lists compositions, such as those from CompositionRepository.searchByName, as rows showing the
 * numeric id as text, the name as title and the description as subtitle.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.content.Context;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.dto.composition.Composition;
import pl.melrito.railsmobile.coreprovider.util.ActionProvider;

/**
 * Compositions found by name: id, name and description.
 */
public class CompositionAdapter extends ActionArrayAdapter<Composition> {

    public CompositionAdapter(Context context, List<Composition> compositions, ActionProvider actionProvider) {
        // The list is copied into an array here, so compositions added to it later are not shown.
        super(context, compositions.toArray(new Composition[compositions.size()]), actionProvider);
    }

    @Override
    public String getId(Composition item) {
        return String.valueOf(item.getId());
    }

    @Override
    public String getTitle(Composition item) {
        return item.getName();
    }

    @Override
    public String getSubtitle(Composition item) {
        return item.getDescription();
    }
}
