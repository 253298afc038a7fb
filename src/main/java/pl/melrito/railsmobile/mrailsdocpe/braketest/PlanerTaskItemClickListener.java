/*
 * Records the tapped row's position in the fragment. A later tap overwrites it, and nothing in
 * this class clears it.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;
import android.widget.AdapterView;

class PlanerTaskItemClickListener implements AdapterView.OnItemClickListener {
    final PlanerTaskFragment fragment;

    PlanerTaskItemClickListener(PlanerTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.selectedIndex = position;
    }
}
