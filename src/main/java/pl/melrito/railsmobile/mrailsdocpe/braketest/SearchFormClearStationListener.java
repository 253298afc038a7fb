/*
 * Clear button for the station input of FindPanelFragment. It hides the keyboard, sets the station
 * id parameter to null and empties the field, without starting a search.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class SearchFormClearStationListener implements View.OnClickListener {
    final FindPanelFragment form;

    SearchFormClearStationListener(FindPanelFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(this.form.getActivity(),this.form.getView());
        this.form.searchParams.setStationId(null);
        this.form.stationInput.setText("");
    }
}
