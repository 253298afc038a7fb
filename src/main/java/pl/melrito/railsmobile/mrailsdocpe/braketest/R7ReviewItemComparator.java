/*
 * Supplies the weight order that R7ReviewFragment.loadItems uses to sort review rows. compare
 * casts both arguments to ReviewItem and hands them to compareByWeight.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import java.util.Comparator;

import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;

/**
 * Orders review items by weight, lowest first; the fragment reference is kept but not used in
 * comparing.
 */
class R7ReviewItemComparator implements Comparator {
    final R7ReviewFragment fragment;

    R7ReviewItemComparator(R7ReviewFragment reviewFragment) {
        fragment = reviewFragment;
    }

    public int compareByWeight(ReviewItem reviewItem1, ReviewItem reviewItem2) {
        // Gives -1, 0 or 1; for weights 2 and 5 the result is -1, for 5 and 5 it is 0.
        return reviewItem1.getWeight() <= reviewItem2.getWeight() ?
                reviewItem1.getWeight() < reviewItem2.getWeight() ? -1 : 0 : 1;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // An element that is not a ReviewItem throws ClassCastException from this cast, which ends
        // the sort.
        return compareByWeight((ReviewItem) obj1, (ReviewItem) obj2);
    }
}
