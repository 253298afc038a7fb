/*
 * List adapter for the step-one task-type choices. Each CrossingType row shows its description in
 * the title TextView of spinner_list_row.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.adapter.ArrayBaseAdapter;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.types.CrossingType;

class TaskTypeAdapter extends ArrayBaseAdapter<CrossingType> {
    final R7DocumentStep1Fragment owner;

    TaskTypeAdapter(R7DocumentStep1Fragment r7DocumentStep1Fragment, Context context, CrossingType[] items) {
        super(context, items);
        this.owner = r7DocumentStep1Fragment;
    }

    @Override
    public View bindView(int position, CrossingType crossingType, View view) {
        // A recycled row is reused and only a null view is inflated. The title is set either way,
        // so a reused row never keeps an old description.
        if (view == null) {
            view = View.inflate(getContext(), R.layout.spinner_list_row, null);
        }
        ((TextView) view.findViewById(R.id.title)).setText(crossingType.getDescription());
        return view;
    }
}
