/*
 * Binds each document's BtcDocument details into a list row that shows the issue place, issue
 * date, car count and train number, plus a button that opens the row's context menu. The list may
 * hand back a recycled view, so every field is set on every bind, with a blank or zero for a
 * missing value.
 */
package pl.melrito.railsmobile.mrailsdocpe.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcDocument;

/**
 * Lists documents whose deserialized details are BtcDocument; any other details type fails the
 * cast in bindView.
 */
public class BtcDocumentAdapter extends ArrayBaseAdapter<Document> {

    public BtcDocumentAdapter(Context context, Document[] documents) {
        super(context, documents);
    }

    @Override
    public View bindView(int position, Document document, View view) {
        if (view == null) {
            view = View.inflate(getContext(), R.layout.activity_btc_list_item, null);
        }

        TextView issuedPlaceNameTextView = view.findViewById(R.id.issued_place_name);
        TextView dateTextView = view.findViewById(R.id.date);
        TextView trainCar = view.findViewById(R.id.train_count);
        TextView trainNo = view.findViewById(R.id.train_no);

        BtcDocument btcDocument = (BtcDocument) document.getDeserializedDetailsContent();
        // Objects.toString turns a null place name into the text "null". The date and train number
        // instead fall back to blank.
        issuedPlaceNameTextView.setText(Objects.toString(btcDocument.getIssuedPlaceName()));

        if (btcDocument.getIssuedDate() != null) {
            dateTextView.setText(DateFormats2.dateFormat.format(btcDocument.getIssuedDate()));
        } else {
            dateTextView.setText("");
        }
        // Shows the list size, so three cars give "3"; a null list shows "0".
        if (btcDocument.getTraincars() != null) {
            trainCar.setText(Objects.toString(btcDocument.getTraincars().size()));
        } else
            trainCar.setText("0");
        if (btcDocument.getTrainNo() != null && !btcDocument.getTrainNo().isEmpty()) {
            trainNo.setText(btcDocument.getTrainNo());
        } else
            trainNo.setText("");

        AppCompatButton moreBtn = view.findViewById(R.id.r7_item_actions_button);
        // A fresh listener is attached on each bind and replaces the one left on a reused view.
        moreBtn.setOnClickListener(new BtcDocumentMenuListener(this));

        return view;
    }
}
