/*
 * Adapts the owning ReviewFragment's reviewItems list for its ListView. Every call reads the list
 * live, so once loadItems replaces it the new items show after the fragment notifies. Each row is
 * a two-line item: getView maps the item's key to a label resource in text1 and puts the display
 * value in text2. All rows share one view type and are enabled.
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
 * Holds only a reference to the fragment; all data comes from that fragment's reviewItems field.
 */
class ReviewAdapter extends BaseAdapter {
    final ReviewFragment owner;

    ReviewAdapter(ReviewFragment reviewFragment) {
        super();
        owner = reviewFragment;
    }

    @Override
    public Object getItem(int position) {
        // The position indexes straight into reviewItems, so a position past its size throws
        // IndexOutOfBoundsException.
        return owner.reviewItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long, so two items with equal hashes share an
        // id.
        return (long) ((ReviewItem) owner.reviewItems.get(position)).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // The inflater comes from the fragment's activity, so the fragment must be attached when
        // rows are built.
        LayoutInflater inflater = LayoutInflater.from(owner.getActivity());
        View rootView = inflater.inflate(R.layout.list_item_review, container, false);
        ReviewItem reviewItem = (ReviewItem) owner.reviewItems.get(position);
        String displayValue = reviewItem.getDisplayValue();
        // A null or empty display value is shown as an empty string.
        if (TextUtils.isEmpty(displayValue)) {
            displayValue = "";
        }
        // The key picks the label for text1; for example, keyTrainNo shows btc_train_no. A key
        // with no case leaves text1 as the layout sets it. A null key throws NullPointerException,
        // as any switch on a String does.
        switch (reviewItem.getmItemKey()) {
            // Each case sets only the label; the value line is filled after the switch for every
            // row.
            case "keyCreatedBy":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_created_by);
                break;
            case "keyStationName":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_station_name);
                break;
            case "keyIssuedPlace":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_issued_place_name);
                break;
            case "keyIssuedDate":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_issued_date);
                break;
            case "keyTestEndDateTime":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_test_end_date_time);
                break;
            case "keyBrakeType":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_test_type);
                break;
            case "keyTrainNo":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_train_no);
                break;
            case "keyBrakeTestOriginType":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_test_origin_type);
                break;
            case "keyBrakeTestOrigin":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_test_origin);
                break;
            case "keyExecutedPlace":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_executed_place_name);
                break;
            case "keyAllTrainCarsWeight":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_all_traincars_weight);
                break;
            case "keyAllTrainWeight":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_all_train_weight);
                break;
            case "keyRequiredBrakeWeight":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_required_brake_weight);
                break;
            case "keyRealBrakeWeight":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_real_brake_weight);
                break;
            case "keyRequiredBrakeWeightPercent":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_required_brake_weight_percent);
                break;
            case "keyRealBrakeWeightPercent":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_real_brake_weight_percent);
                break;
            case "keyBrakeAirPressure":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_brake_air_pressure);
                break;
            case "keyCompressedAirPressure":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_compressed_air_pressure);
                break;
            case "keyValidElectroDynamicBrake":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_valid_electro_dynamic_brake);
                break;
            case "keyValidElectroPneumaticBrakeSystem":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_valid_electro_pneumatic_brake_system);
                break;
            case "keyValidDoorsClosingSystem":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_valid_doors_closing_system);
                break;
            case "keyValidOtherDevice":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_valid_other_device);
                break;
            case "keyTestExecutedBy":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_test_executed_by);
                break;
            case "keyTrainManager":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_train_manager);
                break;
            case "keyLocomotiveDriver":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_locomotive_driver);
                break;
            case "keyTrainCars":
                ((TextView) rootView.findViewById(android.R.id.text1)).setText(R.string.btc_traincars);
                break;
        }
        ((TextView) rootView.findViewById(android.R.id.text2)).setText(displayValue);
        return rootView;
    }

    @Override
    public int getCount() {
        // The count follows the current list, so reviewItems must be loaded before the ListView
        // asks; ReviewFragment loads it on attach, before its view exists.
        return owner.reviewItems.size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Every row is clickable, and ReviewFragment uses a click to reopen the item's page.
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves all rows, so every position is type 0 of a single view type.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids tell the ListView that getItemId values identify the same items across data
        // changes.
        return true;
    }
}
