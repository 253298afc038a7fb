package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.support.v7.app.aa;
import android.view.View;

import pl.melrito.railsmobile.mrailsdocpe.R;

class ImportTrainCarsClickListener implements View.OnClickListener {
    final TractionVehicleListFragment fragment;

    ImportTrainCarsClickListener(TractionVehicleListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Builds a chooser dialog whose item positions are read by ImportSourceSelectedListener.
        // Reordering the array resource changes which action runs.
        aa builder = new aa(fragment.o());
        builder.a(fragment.a(R.string.r7_importTrainCarsSelectSourceTitle));
        builder.a(fragment.p().getStringArray(R.array.list_r7_import_traincars_sources), new ImportSourceSelectedListener(this));
        builder.c();
    }
}
