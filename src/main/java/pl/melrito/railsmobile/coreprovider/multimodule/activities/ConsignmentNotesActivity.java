/*
 * Lets the user pick or find a consignment note for a panel and hands the chosen note back to the
 * calling screen. The panel id, junction station id and allow-choose flag come from the launching
 * intent. The find/choose radio pair is shown only when choosing is allowed. The find button is
 * pre-checked when the network is available, otherwise the choose button. showFragment swaps the
 * fragment container between the two note fragments, and returnConsignmentNote reads the current
 * fragment's value through ValueProvider and packs it into the result before finishing.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.security.InvalidParameterException;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.StringResourceIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.callbacks.ValueProvider;
import pl.melrito.railsmobile.coreprovider.util.NetworkUtils;
import pl.melrito.railsmobile.mrailsdocpe.braketest.ChooseConsignmentNoteFragment;
import pl.melrito.railsmobile.mrailsdocpe.braketest.ConsignmentNoteFragment;
import pl.melrito.railsmobile.mrailsdocpe.dto.ConsignmentNote;

public class ConsignmentNotesActivity extends BaseActivity {
    private int panelId;
    private String junctionStationId;
    private boolean allowChoose = false;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_find_or_choose);
        showTitle(getString(StringResourceIds.find_consignment_note));
        final Bundle extras = getIntent().getExtras();

        if (extras == null)
            throw new InvalidParameterException("Nie podano numeru panelu");
        panelId = extras.getInt("PANEL_ID");
        // Bundle.getInt returns 0 for a missing key, so zero counts as "not given" and a panel id
        // of 0 is rejected the same way as an absent one.
        if (panelId == 0)
            throw new InvalidParameterException("Nie podano numeru panelu");
        junctionStationId = extras.getString("JUNCTION_STATION_ID");
        // A missing extra gives false, which hides the radio group below and leaves only the
        // initially checked mode.
        allowChoose = extras.getBoolean("ALLOW_CHOOSE", false);

        RadioGroup frb = (RadioGroup)findViewById(ViewIds.find_or_choose_radio_group);
        // GONE rather than INVISIBLE, so the hidden group takes no layout space.
        frb.setVisibility(!allowChoose ? View.GONE : View.VISIBLE);

        final AppCompatButton btn = (AppCompatButton) findViewById(ViewIds.button_confirm);
        btn.setOnClickListener(new ConsignmentNotesConfirmListener(this));

        // Both check listeners are installed before either button is checked, so the initial
        // setChecked below reaches its listener like a user tap would.
        final RadioButton rb1 = (RadioButton) findViewById(ViewIds.find_radio_button);
        CompoundButton.OnCheckedChangeListener checkListener1 = new ConsignmentNotesFindCheckListener(this);
        rb1.setOnCheckedChangeListener(checkListener1);
        final RadioButton rb2 = (RadioButton) findViewById(ViewIds.choose_radio_button);
        CompoundButton.OnCheckedChangeListener checkListener2 = new ConsignmentNotesChooseCheckListener(this);
        rb2.setOnCheckedChangeListener(checkListener2);
        // Online starts in find mode, offline in choose mode; no fragment is placed here directly.
        if(NetworkUtils.isNetworkAvailable(this)) {
            rb1.setChecked(true);
        } else {
            rb2.setChecked(true);
        }
    }

    /**
     * Package-private so the listener classes in this package can call it. If the container holds
     * no ValueProvider, the activity finishes without setResult, so the caller gets
     * RESULT_CANCELED. A null value returns early and the screen stays open.
     */
    final void returnConsignmentNote() {
        Fragment fr = getSupportFragmentManager().findFragmentById(ViewIds.FragmentContainer);
        if(fr != null && fr instanceof ValueProvider) {
            ConsignmentNote cn = ((ValueProvider<ConsignmentNote>)fr).getValue();
            if(cn == null) {
                return;
            }
            Intent data = new Intent();
            // a typed note has no id (0)
            data.putExtra("CONSIGNMENT_NOTE_ID", cn.getId() != 0 ? String.valueOf(cn.getId()) : null);
            data.putExtra("CONSIGNMENT_NOTE_NO", cn.getNo());
            // The generate flag travels together with the id and number, so the caller can tell a
            // new note from an existing or typed one.
            data.putExtra("GENERATE_NEW_CONSIGNMENT_NOTE", cn.isGenerate());
            setResult(RESULT_OK, data);
        }

        finish();
    }

    /**
     * true puts ChooseConsignmentNoteFragment in the container with panel, station and the
     * allow-choose flag as arguments; false puts ConsignmentNoteFragment with no arguments.
     * replace drops whatever fragment was there before.
     */
    void showFragment(boolean find){
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        if(find) {
            Bundle bundle = new Bundle();
            bundle.putInt("PANEL_ID", panelId);
            bundle.putString("JUNCTION_STATION_ID", junctionStationId);
            // The allow-choose flag is passed under the ONLY_CONSIGNMENT_DATA key.
            bundle.putBoolean("ONLY_CONSIGNMENT_DATA", allowChoose);
            Fragment findFragment = new ChooseConsignmentNoteFragment();
            findFragment.setArguments(bundle);
            ft.replace(ViewIds.FragmentContainer, findFragment);
        }else{
            Fragment chooseFragment = new ConsignmentNoteFragment();
            ft.replace(ViewIds.FragmentContainer, chooseFragment);
        }
        // commit is asynchronous, so the new fragment is not yet found by findFragmentById until
        // the transaction runs.
        ft.commit();
    }
}
