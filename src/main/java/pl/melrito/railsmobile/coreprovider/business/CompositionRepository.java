/*
 * Reads compositions through ProviderQueries using selections with bound arguments. getWithItems
 * makes one query for the composition, one for its items, then one dictionary lookup per item, so
 * a composition of 5 items costs 7 queries.
 */
package pl.melrito.railsmobile.coreprovider.business;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.dto.composition.Composition;
import pl.melrito.railsmobile.coreprovider.dto.composition.CompositionItem;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;

/**
 * Train compositions kept in the main application.
 */
public class CompositionRepository {

    /**
     * Compositions whose name contains the text, by name; an empty text lists them all.
     */
    public static List<Composition> searchByName(String text) {
        // The text is wrapped as %text%, so "07" matches any name containing it, and a % or _ in
        // the text still works as a wildcard. Compositions marked deleted are left out.
        return ProviderQueries.queryCompositions("Name LIKE ? AND IsDeleted = 0", new String[]{"%" + text + "%"});
    }

    /**
     * The composition with its items in order, each with its locomotive or train car from the
     * dictionary; null when no composition has the id.
     */
    public static Composition getWithItems(int id) {
        List<Composition> found = ProviderQueries.queryCompositions("Id = ?", new String[]{String.valueOf(id)});
        if (found.isEmpty()) {
            return null;
        }
        Composition composition = found.get(0);
        List<CompositionItem> items = ProviderQueries.queryCompositionItems("CompositionId = ?", new String[]{String.valueOf(id)});
        for (CompositionItem item : items) {
            // A vehicle missing from the dictionary leaves that item's locomotive or train car
            // null, since both finders return null when no row matches.
            if (item.getIsLocomotive()) {
                item.setLocomotive(DictionaryRepository.findLocomotiveById(item.getVehicleId()));
            } else {
                item.setTrainCar(DictionaryRepository.findTrainCarById(item.getVehicleId()));
            }
        }
        composition.setItems(items);
        return composition;
    }
}
