/*
 * Clear button for the planner task date: it hides the keyboard, sets forDate to null and empties
 * the date field. The fragment's calendar is left unchanged, so the next picker still opens on the
 * last picked day.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class PlanerTaskClearDateListener implements View.OnClickListener {
    final PlanerTaskFragment fragment;

    PlanerTaskClearDateListener(PlanerTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(this.fragment.getActivity(),this.fragment.getView());
        this.fragment.searchParams.setForDate(null);
        this.fragment.fromDateView.setText("");
    }
}
