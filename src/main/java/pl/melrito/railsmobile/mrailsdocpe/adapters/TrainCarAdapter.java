/*
 * Renders R7TrainCar entries as rows with an image, ordinal, car number, consignment note and
 * validity warning. The consignment note comes from dictionary TrainCar records loaded by car
 * number. The map of those records is rebuilt by loadTrainCars whenever the items change through
 * the constructor or setCars. Binding a row then only needs a map lookup instead of a repository
 * query.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;

public class TrainCarAdapter extends ArrayBaseAdapter<R7TrainCar> {

    /**
     * Dictionary cars found for the current item numbers; trainCarsByNo indexes the same records
     * by number.
     */
    private List<TrainCar> trainCars;
    private HashMap<String, TrainCar> trainCarsByNo;

    public TrainCarAdapter(Context context, R7TrainCar[] items) {
        super(context, items);
        loadTrainCars(items);
    }

    /**
     * Gathers every item's number, fetches matching dictionary cars in one call and indexes them
     * by number. If two records share a number, the later one in the list replaces the earlier in
     * the map.
     */
    public void loadTrainCars(R7TrainCar[] items) {
        String[] nos = new String[items.length];
        for(int i=0; i<items.length; i++) {
            nos[i] = items[i].getNo();
        }
        trainCars = DictionaryRepository.findTrainCarsByNos(nos);
        trainCarsByNo = new HashMap<>();
        for(TrainCar trainCar : trainCars){
            trainCarsByNo.put(trainCar.getNo(), trainCar);
        }
    }

    /**
     * Sets the items and reloads the dictionary map so lookups in bindView match the new cars.
     */
    public void setCars(R7TrainCar[] items) {
        this.items = items;
        loadTrainCars(items);
    }

    @Override
    public View bindView(int position, R7TrainCar item, View convertView) {
        View view = convertView;
        if(view == null) {
            view = View.inflate(getContext(), R.layout.r7_train_car_item_row, null);
        }

        ImageView vehicleImage = (ImageView) view.findViewById(R.id.train_car_item_image);
        TextView orderNo = (TextView) view.findViewById(R.id.train_car_item_order_no);
        TextView No = (TextView) view.findViewById(R.id.train_car_item_no);
        TextView consignmentNote = (TextView) view.findViewById(R.id.train_car_item_consignment_note);
        ImageView warningIcon = (ImageView) view.findViewById(R.id.warning_icon);

        AppCompatButton actionButton = (AppCompatButton) view.findViewById(R.id.train_car_item_actions_button);
        actionButton.setOnClickListener(new TrainCarActionListener(this));

        // Four images follow from two tests. Cargo weight 12.5 with a passive locomotive gives
        // train_active, and with an ordinary car gives tank_full. A null or zero weight gives
        // train_passive or tank_empty.
        if(item.getCargoWeight() != null && item.getCargoWeight() > 0) {
            if(item.getIsPassiveLocomotive() == true) {
                vehicleImage.setImageResource(R.drawable.train_active);
            } else {
                vehicleImage.setImageResource(R.drawable.tank_full);
            }
        } else {
            if(item.getIsPassiveLocomotive() == true) {
                vehicleImage.setImageResource(R.drawable.train_passive);
            } else {
                vehicleImage.setImageResource(R.drawable.tank_empty);
            }
        }

        // The ordinal is followed by a period, so 4 shows as "4.".
        orderNo.setText(Objects.toString(item.getOrdinalNo()) + ".");
        No.setText(item.getNo());

        // A car missing from the dictionary map gets empty text instead of a stale note from a
        // recycled row.
        TrainCar trainCar = trainCarsByNo.get(item.getNo());
        if(trainCar != null){
            consignmentNote.setText(trainCar.getSubtitleInfo());
        } else {
            consignmentNote.setText("");
        }

        // The warning icon shows only for invalid cars; both branches set it because views are
        // reused.
        if(item.getIsValid()) {
            warningIcon.setVisibility(View.GONE);
        } else {
            warningIcon.setVisibility(View.VISIBLE);
        }

        return view;
    }

}
