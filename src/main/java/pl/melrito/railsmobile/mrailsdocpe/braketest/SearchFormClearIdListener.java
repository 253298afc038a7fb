/*
 * Clear button for the panel-number input of FindPanelFragment. It hides the keyboard, sets the id
 * parameter to null and empties the field, without starting a search.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class SearchFormClearIdListener implements View.OnClickListener {
    final FindPanelFragment form;

    SearchFormClearIdListener(FindPanelFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(this.form.getActivity(),this.form.getView());
        this.form.searchParams.setId(null);
        this.form.panelNoInput.setText("");
    }
}
