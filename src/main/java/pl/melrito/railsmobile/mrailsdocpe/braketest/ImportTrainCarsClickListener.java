/*
 * Click handler that opens a dialog listing import sources for train cars;
 * ImportSourceSelectedListener handles the chosen item and reaches the fragment through this
 * object.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.support.v7.app.AlertDialog;
import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.R;

class ImportTrainCarsClickListener implements View.OnClickListener {
    final TractionVehicleListFragment fragment;

    ImportTrainCarsClickListener(TractionVehicleListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // The builder uses the fragment's activity as its context, so the fragment must be
        // attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(fragment.getString(R.string.r7_importTrainCarsSelectSourceTitle));
        // The item order in list_r7_import_traincars_sources must match the index cases in
        // ImportSourceSelectedListener.
        builder.setItems(fragment.getResources().getStringArray(R.array.list_r7_import_traincars_sources), new ImportSourceSelectedListener(this));
        builder.show();
    }
}
