/*
 * Adapter for the review list that reads straight from the items field of LocomotiveReviewFragment
 * instead of holding its own copy, so count, item and view calls always see the list the fragment
 * last assigned. Each row gets a fresh list_item_review layout: text1 takes a label resource
 * chosen by the item key, and text2 takes the display value.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.ReviewItem;

/**
 * Shows each review item as a label from its key and its display value.
 */
class LocomotiveReviewAdapter extends BaseAdapter {
    /**
     * Shared with the fragment, which replaces items on each load and must then notify this
     * adapter to redraw.
     */
    final LocomotiveReviewFragment fragment;

    LocomotiveReviewAdapter(LocomotiveReviewFragment reviewFragment) {
        fragment = reviewFragment;
    }

    @Override
    public Object getItem(int position) {

        // The position must lie within the fragment's current items, or the list get throws.
        return fragment.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The hash code serves as the stable row id, so equal items share an id.
        return fragment.items.get(position).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        // Returning true lets the list view match rows by id across data changes, so ids rely on
        // the hashCode rule above.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        // A new row is inflated each time and convertView is never reused.
        View view = inflater.inflate(R.layout.list_item_review, parent, false);
        ReviewItem item = fragment.items.get(position);

        String displayValue = item.getDisplayValue();

        // A null or empty value is shown as an empty text.
        if (TextUtils.isEmpty(displayValue)) {
            displayValue = "";
        }
        String keyName = item.getmItemKey();

        // Keys not listed leave text1 as it is in the layout; a null key throws here.
        switch (keyName) {
            // For example, an item with key keyTrainNo and display value 123 shows the r7_trainNo
            // label with 123 in text2; matching is exact and case-sensitive.
            case "keyTrainNo":
                ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.r7_trainNo);
                break;
            case "keyTrainDate":
                ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.r7_trainDate);
                break;
            case "keyFromStation":
                ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.r7_fromStation);
                break;
            case "keyToStation":
                ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.r7_toStation);
                break;
            case "keyLocomotive":
                ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.r7_tractionVehicle);
                break;
            case "keyPlanerTask":
                ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.r7_planer_task);
                break;
            case "keyCreatedBy":
                ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.btc_created_by);
                break;
            case "keyTrainSchedule":
                ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.r7_train_schedule);
                break;
            case "keyConductor":
                ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.r7_conductor);
                break;
            default:
                break;
        }

        // text2 is set on every row, known key or not, so a row with an unrecognized key still
        // shows its value.
        TextView textView = (TextView) view.findViewById(android.R.id.text2);
        textView.setText(displayValue);

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;

    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public int getCount() {
        // This reads the fragment's list at call time, so items must be non-null before the list
        // asks for a count.
        return fragment.items.size();
    }

}
