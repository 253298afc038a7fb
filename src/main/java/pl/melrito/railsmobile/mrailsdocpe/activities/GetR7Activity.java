/*
 * Shows either FindR7DocsFragment or ChooseR7Fragment for getting an R7 document, chosen with two
 * radio buttons in the shared find-or-choose layout. initContent hides the layout's confirm
 * button, relabels both radio buttons and attaches their check listeners. It then checks the
 * server option, which fires that button's listener at startup. showFragment swaps the chosen
 * fragment into FragmentContainer.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.RadioButton;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.braketest.ChooseR7Fragment;
import pl.melrito.railsmobile.mrailsdocpe.braketest.FindR7DocsFragment;

public class GetR7Activity extends BaseActivity {

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView (R.layout.activity_find_or_choose);

        AppCompatButton application = (AppCompatButton) findViewById(R.id.button_confirm);
        // The shared layout's confirm button is hidden; this screen sets no click listener for it.
        application.setVisibility(View.GONE);

        showTitle(getString(R.string.getR7));

        RadioButton findOnServer = (RadioButton)findViewById(R.id.find_radio_button);
        // The layout is shared, so both radio labels are replaced here with server and local
        // wording.
        findOnServer.setText(getString (R.string.find_on_server));
        findOnServer.setOnCheckedChangeListener(new GetR7FindCheckListener(this));

        RadioButton findLocally = (RadioButton)findViewById(R.id.choose_radio_button);
        findLocally.setText(getString (R.string.find_locally));
        findLocally.setOnCheckedChangeListener(new GetR7ChooseCheckListener(this));

        // The server option is preselected whether or not a network is available.
        findOnServer.setChecked(true);

    }

    /**
     * Takes a boxed Boolean, so callers must not pass null, which would throw when unboxed in the
     * if.
     */
    void showFragment(Boolean findR7OnServer) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (findR7OnServer) {
            Fragment findR7DocsFragment = new FindR7DocsFragment ();
            transaction.replace(R.id.FragmentContainer, findR7DocsFragment);
        }
        else {
            Fragment findR7DocsFragment = new ChooseR7Fragment ();
            transaction.replace(R.id.FragmentContainer, findR7DocsFragment);
        }
        transaction.commit();
    }
}
