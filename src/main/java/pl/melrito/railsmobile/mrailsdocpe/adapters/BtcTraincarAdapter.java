/*
 * Binds train-car entries into list rows and adds dictionary data looked up by train-car id. The
 * constructor fetches the dictionary records for all ids once and indexes them in a map, so
 * bindView only does map lookups. The editable flag is fixed at construction. It decides whether a
 * row shows an action button that opens a context menu, or hides the button and pins the warning
 * icon to the right edge.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;

public class BtcTraincarAdapter extends ArrayBaseAdapter<BtcTraincar> {
    /**
     * Built by loadTrainCars from the dictionary results and keyed by dictionary id. An entry with
     * no dictionary match has no key here.
     */
    private HashMap<String, TrainCar> trainCarsById;
    private List<TrainCar> trainCars;
    private boolean editable;

    public BtcTraincarAdapter(Context context, BtcTraincar[] traincars, boolean editable) {
        super(context, traincars);
        this.editable = editable;
        // Must run before the first bindView, which reads trainCarsById.
        loadTrainCars(traincars);

    }

    /**
     * Rebuilds only the lookup data, not the adapter's items. Ids are gathered in array order, the
     * map is replaced entirely, and when two dictionary records share an id the later one wins.
     */
    public void loadTrainCars(BtcTraincar[] traincars) {
        String[] traincarIds = new String[traincars.length];
        for (int i = 0; i < traincars.length; i++) {
            traincarIds[i] = traincars[i].getTrainCarId();
        }
        this.trainCars = DictionaryRepository.findTrainCarsByIds(traincarIds);
        this.trainCarsById = new HashMap<>();
        for (TrainCar trainCar : trainCars) {
            trainCarsById.put(trainCar.getId(), trainCar);
        }
    }

    @Override
    public View bindView(int position, BtcTraincar traincar, View view) {
        if (view == null) {
            view = View.inflate(getContext(), R.layout.btc_traincar_item_row, null);
        }

        ImageView image = view.findViewById(R.id.train_car_item_image);
        TextView orderNo = view.findViewById(R.id.train_car_item_order_no);
        TextView trainCarNo = view.findViewById(R.id.train_car_item_no);
        TextView trainCarType = view.findViewById(R.id.train_car_type);
        ImageView warningIcon = view.findViewById(R.id.warning_icon);
        AppCompatButton btnMenu = view.findViewById(R.id.train_car_item_actions_button);
        if (editable)
            btnMenu.setOnClickListener(new TraincarMenuListener(this));
        else {
            btnMenu.setVisibility(View.GONE);
            // The cast assumes the icon sits in a RelativeLayout; any other parent throws
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) warningIcon.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            warningIcon.setLayoutParams(layoutParams);
        }

        if (traincar.isPassiveLocomotive()) {
            image.setImageResource(R.drawable.train_passive);
        } else {
            // A null, zero or negative cargo weight shows the empty image. A passive locomotive
            // shows its own image whatever its weight.
            if (traincar.getCargoWeight() != null && traincar.getCargoWeight() > 0) {
                image.setImageResource(R.drawable.tank_full);
            } else {
                image.setImageResource(R.drawable.tank_empty);
            }
        }

        // Ordinal 3 shows as "3.", and a null ordinal shows as "null.".
        orderNo.setText(Objects.toString(traincar.getOrdinalNo()) + ".");
        trainCarNo.setText(traincar.getTrainCarId());
        TrainCar traincarInfo = trainCarsById.get(traincar.getTrainCarId());
        if (traincarInfo != null) {
            trainCarType.setText(traincarInfo.getSubtitleInfo());
        } else
            trainCarType.setText("");

        // A null brake-off value shows no warning.
        if (Boolean.TRUE.equals(traincar.getBrakeOff())) {
            warningIcon.setVisibility(View.VISIBLE);
        } else {
            warningIcon.setVisibility(View.GONE);
        }
        return view;
    }
}
