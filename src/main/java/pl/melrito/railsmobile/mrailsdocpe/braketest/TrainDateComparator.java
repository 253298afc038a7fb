/*
 * Orders search results by train date, latest first; the search callback uses it before displaying
 * hits.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Comparator;

import pl.melrito.railsmobile.mrailsdocpe.dto.FindR7DocResult;

class TrainDateComparator implements Comparator<FindR7DocResult> {
    final R7FindCallback owner;

    TrainDateComparator(R7FindCallback r7FindCallback) {
        this.owner = r7FindCallback;
    }

    // descending by train date
    @Override
    public int compare(FindR7DocResult first, FindR7DocResult second) {
        // Long.compare avoids the overflow that subtracting millisecond times could hit. Swapping
        // the arguments puts the later date first, so 2000 ms sorts before 1000 ms. A null train
        // date throws.
        return Long.compare(second.getTrainDate().getTime(), first.getTrainDate().getTime());
    }
}
