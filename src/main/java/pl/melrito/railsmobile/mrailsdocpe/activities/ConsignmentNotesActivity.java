/*
 * Lets the user pick a consignment note and returns its number and its generate flag to the
 * caller. initContent requires a nonzero PANEL_ID extra and keeps the optional
 * JUNCTION_STATION_ID. It then wires the confirm button and two radio buttons to listeners,
 * preselecting the server option when a network is available. showFragment puts either
 * ChooseConsignmentNoteFragment, which gets both ids, or ConsignmentNoteFragment into
 * FragmentContainer. finishWithNote takes the note from whichever fragment is shown and sets it as
 * the activity result.
 */
package pl.melrito.railsmobile.mrailsdocpe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.widget.RadioButton;

import java.security.InvalidParameterException;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.callbacks.ValueProvider;
import pl.melrito.railsmobile.coreprovider.util.NetworkUtils;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.braketest.ChooseConsignmentNoteFragment;
import pl.melrito.railsmobile.mrailsdocpe.braketest.ConsignmentNoteFragment;
import pl.melrito.railsmobile.mrailsdocpe.dto.ConsignmentNote;

public class ConsignmentNotesActivity extends BaseActivity {

    /**
     * Always nonzero once initContent has returned; forwarded to the server-side fragment.
     */
    private int panelId;
    /**
     * Null if the caller gave no station id; it is passed on unchanged.
     */
    private String junctionStationId;

    @Override
    protected void initContent(Bundle savedInstanceState) {

        setContentView (R.layout.activity_find_or_choose);
        showTitle (getString (R.string.find_consignment_note));

        Bundle extras = getIntent().getExtras();
        // No extras at all stops the screen with an exception before any view is wired.
        if (extras == null)
            throw new InvalidParameterException("Nie podano numeru panelu");

        panelId = extras.getInt("PANEL_ID");
        // getInt returns 0 when the key is absent, so a missing panel number and an explicit 0 are
        // both rejected.
        if (panelId == 0)
            throw new InvalidParameterException("Nie podano numeru panelu");

        junctionStationId = extras.getString ("JUNCTION_STATION_ID");

        AppCompatButton application = (AppCompatButton) findViewById(R.id.button_confirm);
        application.setOnClickListener(new ConsignmentNotesConfirmListener(this));

        RadioButton findOnServer = (RadioButton)findViewById(R.id.find_radio_button);
        findOnServer.setOnCheckedChangeListener(new ConsignmentNotesFindCheckListener (this));

        RadioButton findLocally = (RadioButton)findViewById(R.id.choose_radio_button);
        findLocally.setOnCheckedChangeListener(new ConsignmentNotesChooseCheckListener (this));

        // setChecked fires the checked button's listener, so the matching listener already runs
        // during startup.
        if (NetworkUtils.isNetworkAvailable(this))
            findOnServer.setChecked(true);
        else
            findLocally.setChecked(true);
    }

    final void finishWithNote() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.FragmentContainer);

        // Only a fragment implementing ValueProvider can supply a note. With any other fragment,
        // or none, the activity finishes without a result, and the caller sees RESULT_CANCELED.
        if (fragment != null && fragment instanceof ValueProvider) {
            ValueProvider<ConsignmentNote> provider = (ValueProvider<ConsignmentNote>) fragment;
            ConsignmentNote consignmentNote = provider.getValue();

            // With no note chosen the method returns before finish, so the screen stays open for
            // the user to pick one.
            if (consignmentNote == null)
                return;

            Intent returnIntent = new Intent();
            // The caller receives the note number and whether a new note should be generated.
            returnIntent.putExtra("CONSIGNMENT_NOTE_GRAND_NO", consignmentNote.getNo());
            returnIntent.putExtra("GENERATE_NEW_CONSIGNMENT_NOTE", consignmentNote.isGenerate ());
            setResult(RESULT_OK, returnIntent);
        }
        finish();
    }

    void showFragment(boolean findOnServer) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (findOnServer) {
            Bundle bundle = new Bundle ();
            bundle.putInt ("PANEL_ID", panelId);
            bundle.putString ("JUNCTION_STATION_ID", junctionStationId);

            Fragment findR7DocsFragment = new ChooseConsignmentNoteFragment();
            findR7DocsFragment.setArguments (bundle);

            // replace drops whatever fragment was showing, so switching options never stacks
            // fragments; nothing is added to the back stack.
            transaction.replace(R.id.FragmentContainer, findR7DocsFragment);
        }
        else {
            Fragment findR7DocsFragment = new ConsignmentNoteFragment();
            transaction.replace(R.id.FragmentContainer, findR7DocsFragment);
        }
        transaction.commit();
    }
}
