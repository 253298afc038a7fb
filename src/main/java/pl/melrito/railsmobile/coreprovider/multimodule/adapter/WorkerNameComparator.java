/*
 * Orders workers by full name ignoring case for WorkerAdapter.sortByName; equal names compare as
 * zero, and Collections.sort is stable, so they keep their original order.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import java.util.Comparator;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;

final class WorkerNameComparator implements Comparator<Worker> {
    @Override
    public int compare(Worker w1, Worker w2) {
        return compareByFullName(w1, w2);
    }

    public int compareByFullName(Worker w1, Worker w2) {
        int result = w1.getFullName().compareToIgnoreCase(w2.getFullName());
        if (result != 0) return result;
        return 0;
    }
}
