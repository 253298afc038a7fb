/*
 * Lets the user either search for a planner task on the server or enter one by hand, each through
 * a fragment in one container. The starting choice depends on network availability. Confirming
 * takes the value of the current fragment through ValueProvider, returns it to the caller as
 * optional id strings plus JSON, and closes the activity. Apart from the id handling, it follows
 * the same pattern as PanelActivity.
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
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.NetworkUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.braketest.ChoosePlanerTaskFragment;
import pl.melrito.railsmobile.mrailsdocpe.braketest.PlanerTaskFragment;

public class PlanerTaskActivity extends BaseActivity {
    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_or_choose);

        this.showTitle(this.getString(R.string.r7_find_planer_task));

        final AppCompatButton buttonConfirm = (AppCompatButton) this.findViewById(R.id.button_confirm);
        buttonConfirm.setOnClickListener(new PlanerTaskClickListener(this));

        RadioButton radioFind = (RadioButton) this.findViewById(R.id.find_radio_button);
        radioFind.setOnCheckedChangeListener(new PlanerTaskFindCheckListener(this));
        radioFind.setText(this.getString(R.string.find_on_server));

        RadioButton radioChoose = (RadioButton) this.findViewById(R.id.choose_radio_button);
        radioChoose.setOnCheckedChangeListener(new PlanerTaskChooseCheckListener(this));
        radioChoose.setText(this.getString(R.string.enter_manualy));

        // Each radio button's listener is attached before it is checked, so the starting mode is
        // handled the same way as a user tap: server search when online, manual entry when not.
        if (NetworkUtils.isNetworkAvailable(this)) {
            radioFind.setChecked(true);
        } else {
            radioChoose.setChecked(true);
        }
    }

    /**
     * Returns early and keeps the activity open if the container has no fragment, the fragment is
     * not a ValueProvider, or its value is null.
     */
    final void confirmSelection() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.FragmentContainer);
        if (fragment != null && fragment instanceof ValueProvider) {
            final ValueProvider valueProvider = (ValueProvider) fragment;
            final PlanerTask task = (PlanerTask) valueProvider.getValue();
            if (task == null) {
                return;
            }

            final Intent intent = new Intent();
            // Unlike the panel case, the id and task number may be null, and each extra is left
            // out when its value is missing; a task with only an id returns PLANER_TASK_ID but no
            // PLANER_TASK_NO.
            if (task.getId() != null) {
                intent.putExtra("PLANER_TASK_ID", Integer.toString(task.getId()));
            }
            if (task.getTaskNumber() != null) {
                intent.putExtra("PLANER_TASK_NO", Integer.toString(task.getTaskNumber()));
            }

            // The JSON copy is always added, so the caller gets the whole task even when both
            // number extras are left out.
            intent.putExtra("PLANER_TASK", GsonProvider.getDefaultGson().toJson(task));

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * replace removes the current fragment before adding the new one, so switching between search
     * and manual entry leaves exactly one fragment in the container once the queued commit runs.
     */
    void showPlanerTaskFragment(final boolean findOnServer) {
        final FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        if (findOnServer) {
            fragmentTransaction.replace(R.id.FragmentContainer, new PlanerTaskFragment());
        } else {
            fragmentTransaction.replace(R.id.FragmentContainer, new ChoosePlanerTaskFragment());
        }

        fragmentTransaction.commit();
    }
}
