/*
 * Click handler for the add-trainee button of TraineesFragment: it hides the soft keyboard tied to
 * the clicked view's window, then asks the owning fragment to open its worker selector for all
 * roles.
 */
package pl.melrito.railsmobile.mrailsdocpe.braketest;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import pl.melrito.railsmobile.coreprovider.util.AppContext;

class AddTraineeClickListener  implements View.OnClickListener {

    final TraineesFragment owner;

    AddTraineeClickListener(final TraineesFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) owner.getActivity().getSystemService(
                AppContext.getAppContext().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        owner.showAllTrainees();
    }
}
