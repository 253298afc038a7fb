/*
 * Search-as-you-type adapter over the train car dictionary: setLabel runs a wildcard query through
 * DictionaryRepository and swaps the inherited items array, and getItemView fills a three-text
 * list row from idText, titleText and subtitleText.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.adapter.TextRowAdapter;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.R;

public class TrainCarDictionaryAdapter extends TextRowAdapter<TrainCar> {
    public TrainCarDictionaryAdapter(Context context) {
        // The empty starting array means no rows exist before the first setLabel call.
        super(context, new TrainCar[0]);
    }

    @Override
    public void setLabel(String text) {
        // The typed text is wrapped as "%text%", so the search matches a substring anywhere, not
        // just a prefix.
        List<TrainCar> trainCars = DictionaryRepository.findTrainCars ("%" + text + "%", null, true);
        // The list is copied into a new array sized to the result, which fully replaces earlier
        // results.
        items = trainCars.toArray (new TrainCar [trainCars.size ()]);
    }

    /**
     * There is no null check here, so a null car in items would fail inside the text getters.
     */
    @Override
    public View getItemView (int position, TrainCar trainCar, View view) {
        // A recycled row is reused, and all three texts are overwritten, so no stale text
        // survives.
        if (view == null) {
            view = View.inflate (getContext (), R.layout.list_row, null);
        }

        TextView id = (TextView) view.findViewById(R.id.ID);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView sub = (TextView) view.findViewById(R.id.subtitle1);

        id.setText (idText (trainCar));
        title.setText (titleText (trainCar));
        sub.setText (subtitleText (trainCar));

        return view;
    }

    /**
     * Assumes a non-null car; it returns whatever getId gives, null included.
     */
    @Override
    public String idText (TrainCar trainCar) {
        return trainCar.getId ();
    }

    @Override
    public String titleText (TrainCar trainCar) {
        // Returns the car number; subtitleText below returns its subtitle info, both straight from
        // the getters.
        return trainCar.getNo ();
    }

    @Override
    public String subtitleText (TrainCar trainCar) {
        return trainCar.getSubtitleInfo ();
    }
}
