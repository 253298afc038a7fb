/*
 * Passes its arguments straight to ArrayAdapter and adds no behaviour; the type only marks a
 * spinner adapter whose last element is the hint.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter whose last item is the hint shown while nothing is chosen (see SpinnerSetup).
 */
public class HintArrayAdapter<T> extends ArrayAdapter<T> {

    public HintArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }
}
