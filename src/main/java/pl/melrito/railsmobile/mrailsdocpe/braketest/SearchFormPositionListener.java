/*
 * Records the tapped row's position in the form's selectedIndex. A later tap overwrites it, and
 * nothing in this class clears it.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;
import android.widget.AdapterView;

class SearchFormPositionListener implements AdapterView.OnItemClickListener {
    final FindPanelFragment form;

    SearchFormPositionListener(FindPanelFragment form) {
        this.form = form;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.form.selectedIndex = position;
    }
}
