/*
 * Lets the user either search for a panel on the server or enter one by hand, each through a
 * fragment in one container. The starting choice depends on network availability. Confirming asks
 * whichever fragment is current for its value through ValueProvider. It then returns the panel to
 * the caller as id strings and JSON and closes the activity.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.widget.RadioButton;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.callbacks.ValueProvider;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.NetworkUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;
import pl.melrito.railsmobile.mrailsdocpe.braketest.ChoosePanelFragment;
import pl.melrito.railsmobile.mrailsdocpe.braketest.FindPanelFragment;

public class PanelActivity extends BaseActivity {
    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Uses the same find-or-choose layout as PlanerTaskActivity, with a fragment container, a
        // confirm button and two radio buttons.
        setContentView(R.layout.activity_find_or_choose);

        this.showTitle(this.getString(R.string.r7_find_panel));

        final AppCompatButton buttonConfirm = (AppCompatButton) this.findViewById(R.id.button_confirm);
        buttonConfirm.setOnClickListener(new PanelActivityClickListener(this));

        RadioButton radioFind = (RadioButton) this.findViewById(R.id.find_radio_button);
        radioFind.setOnCheckedChangeListener(new PanelFindCheckListener(this));
        radioFind.setText(this.getString(R.string.find_on_server));

        RadioButton radioChoose = (RadioButton) this.findViewById(R.id.choose_radio_button);
        radioChoose.setOnCheckedChangeListener(new PanelChooseCheckListener(this));
        radioChoose.setText(this.getString(R.string.enter_manualy));
        // The radio buttons are checked only after their listeners are attached, so those
        // listeners see the starting choice: server search when online, manual entry when not.
        if (NetworkUtils.isNetworkAvailable(this)) {
            radioFind.setChecked(true);
        } else {
            radioChoose.setChecked(true);
        }
    }

    /**
     * Does nothing and keeps the activity open when there is no current fragment, the fragment is
     * not a ValueProvider, or its value is null.
     */
    final void confirmSelection() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.FragmentContainer);
        if (fragment != null && fragment instanceof ValueProvider) {
            final ValueProvider valueProvider = (ValueProvider) fragment;
            final Panel panel = (Panel) valueProvider.getValue();
            if (panel == null) {
                return;
            }

            final Intent intent = new Intent();

            // Both id extras are built from the panel id as strings; the full panel also goes
            // along as JSON under PANEL, which MassEditTrainCarsActivity reads from its intent.
            intent.putExtra("PANEL_ID", Integer.toString(panel.getId()));
            intent.putExtra("PANEL_NO", Integer.toString(panel.getId()));

            intent.putExtra("PANEL", GsonProvider.getDefaultGson().toJson(panel));

            setResult(RESULT_OK, intent);

            finish();
        }
    }

    /**
     * replace swaps out whatever fragment the container holds, so switching modes never stacks
     * fragments. The commit is queued and runs later, not right away.
     */
    void showPanelFragment(final boolean findOnServer) {
        final FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        if (findOnServer) {
            fragmentTransaction.replace(R.id.FragmentContainer, new FindPanelFragment());
        } else {
            fragmentTransaction.replace(R.id.FragmentContainer, new ChoosePanelFragment());
        }

        fragmentTransaction.commit();
    }
}
