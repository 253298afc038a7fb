/*
 * Orders review items by ascending weight for ReviewFragment's sort. For example, weights 3 and 1
 * return 1, so the item with weight 1 comes first; equal weights return 0.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Comparator;

import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;

class ReviewItemComparator implements Comparator {
    final ReviewFragment owner;

    ReviewItemComparator(ReviewFragment reviewFragment) {
        owner = reviewFragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareWeights((ReviewItem) o1, (ReviewItem) o2);
    }

    public int compareWeights(ReviewItem o1, ReviewItem o2) {
        return o1.getWeight() > o2.getWeight() ? 1 : o1.getWeight() < o2.getWeight() ? -1 : 0;
    }
}
