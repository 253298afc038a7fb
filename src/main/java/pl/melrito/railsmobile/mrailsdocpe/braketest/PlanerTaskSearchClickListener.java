/*
 * Search button handler: it hides the soft keyboard, then runs loadTasks with the fragment's
 * current search parameters.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.util.ViewUtils;

class PlanerTaskSearchClickListener implements View.OnClickListener {

    final PlanerTaskFragment fragment;

    PlanerTaskSearchClickListener(PlanerTaskFragment fragment) {

        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(fragment.getActivity(),fragment.getView());
        fragment.loadTasks();
    }


}
