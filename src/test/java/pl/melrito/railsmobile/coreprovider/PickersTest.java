/*
 * Drives five picker widgets as a user would and checks what they show and report: the dictionary
 * picker dialog, the PIN confirmation dialog, the composition chooser activity, the date-and-time
 * field and the hint spinner. Each test builds its own dialog, activity or widget and reads back
 * views, listener calls or activity results. The only shared state is `host`, rebuilt for every
 * test after StandIns.register(). Dialog tests call idle() after showing and after each click, and
 * only then read views or listener output.
 */
package pl.melrito.railsmobile.coreprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.StandIns.idle;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.activities.ChooseCompositionActivity;
import pl.melrito.railsmobile.coreprovider.datetime.DatePickerField;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.fragments.PinConfirmDialogFragment;
import pl.melrito.railsmobile.coreprovider.util.SpinnerSetup;
import pl.melrito.railsmobile.mrailsdocpe.adapters.StationAdapter;

/** J11 dictionary picker, J12 PIN check, J13 composition choice, J14 date field and hint spinner. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** Stands for the wizard pages that open the pickers (their areas compile later). */
    public static class Host extends AppCompatActivity {
    }

    /**
     * The activity whose support fragment manager shows the dialog fragments and which serves as
     * Context for views built in the tests.
     */
    private Host host;

    @Before
    public void setUp() {
        // Registered before the host activity is built, so the activity and every widget in the
        // test are created after it.
        StandIns.register();
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * A ListView creates row views only after measure and layout, so getChildAt returns null
     * without this step. The 500 by 2000 bounds are large enough for every row asked for, so child
     * index equals adapter position.
     */
    private ListView list(android.app.Dialog dialog, int id) {
        ListView list = dialog.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 500, 2000);
        return list;
    }

    @Test
    public void pickerListsFiltersAndReturnsTheChosenStation() {
        ChooseDictionaryDialogFragment<Station> picker = new ChooseDictionaryDialogFragment<>();
        picker.setAdapter(new StationAdapter(host));
        picker.setMultiSelect(false);
        picker.setPrimaryIndex(2);
        List<Integer> reported = new ArrayList<>();
        picker.setDictionaryListener((dialog, index, multi) -> reported.add(index));
        picker.show(host.getSupportFragmentManager(), "stations");
        idle();

        // The dialog's content exists only after show() and idle(), so the list is looked up here
        // rather than before show.
        ListView rows = list(picker.getDialog(), ViewIds.dictionary_list);
        // Five rows appear before any filtering.
        assertEquals("active stations with an SLK code", 5, rows.getCount());
        ((EditText) picker.getDialog().findViewById(ViewIds.input_find)).setText("pozna");
        // Typing "pozna" and pressing find narrows the list to two rows. The list is fetched and
        // laid out again so the new rows exist as children.
        picker.getDialog().findViewById(ViewIds.btn_find).performClick();
        idle();
        rows = list(picker.getDialog(), ViewIds.dictionary_list);
        assertEquals(2, rows.getCount());
        assertEquals("Poznań Franowo", ((TextView) rows.getChildAt(0).findViewById(ViewIds.title)).getText().toString());

        // Clicks row 1 of the filtered list, with position 1 and id 1.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        idle();
        // The listener receives 2 even though filtered row 1 was clicked, so the reported index is
        // not the position in the filtered list.
        assertEquals("[2]", reported.toString());
        assertEquals("33601", picker.getSelectedItem().getSlkCode());
        // With multi-select off, a single choice removes the picker from the fragment manager.
        assertFalse(picker.isAdded());
    }

    @Test
    public void pinDialogAcceptsTheConductorsPinOnly() {
        PinConfirmDialogFragment pin = new PinConfirmDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The conductorId argument decides which worker the spinner preselects and locks.
        args.putString("conductorId", "102");
        pin.setArguments(args);
        List<Boolean> results = new ArrayList<>();
        pin.setResultListener(results::add);
        pin.show(host.getSupportFragmentManager(), "place_order_dialog");
        idle();

        android.app.Dialog dialog = pin.getDialog();
        Spinner workers = dialog.findViewById(ViewIds.confirm_worker_spinner);
        assertEquals("Adam Nowak", workers.getSelectedItem());
        // The spinner is disabled, so the PIN can only be checked against the preselected worker.
        assertFalse("locked to the conductor", workers.isEnabled());
        EditText input = dialog.findViewById(ViewIds.input_pin);
        // A wrong PIN shows the error toast, gives no result and clears the input for another try.
        input.setText("4821");
        dialog.findViewById(ViewIds.btn_confirm_password).performClick();
        idle();
        assertEquals("Wprowadzono niepoprawny pin", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
        assertEquals("", input.getText().toString());

        // The correct PIN for worker 102 reports true once and dismisses the dialog.
        input.setText("7350");
        dialog.findViewById(ViewIds.btn_confirm_password).performClick();
        idle();
        assertEquals("[true]", results.toString());
        assertFalse(pin.isAdded());
    }

    @Test
    public void chooseCompositionReturnsTheChosenId() {
        // Started with a plain intent and no extras.
        ChooseCompositionActivity activity = Robolectric.buildActivity(ChooseCompositionActivity.class,
                new Intent(host, ChooseCompositionActivity.class)).setup().get();
        ListView rows = activity.findViewById(ViewIds.compositions_list);
        // The message says deleted compositions are left out, so two rows remain.
        assertEquals("deleted compositions are left out", 2, rows.getCount());
        ((EditText) activity.findViewById(ViewIds.input_composition_name)).setText("Paliwo");
        // The search button filters by the typed name. The list then needs measure and layout
        // before getChildAt(0) can return the matching row.
        activity.findViewById(ViewIds.compositions_list_floating_search_button).performClick();
        rows = activity.findViewById(ViewIds.compositions_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 2000);
        assertEquals(1, rows.getCount());

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen row yields COMPOSITION_ID 2. The default of -1 makes a missing extra fail the
        // assertion.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("COMPOSITION_ID", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dateFieldWritesThePickedDateAndTime() {
        EditText field = new EditText(host);
        List<Calendar> set = new ArrayList<>();
        // The picker is built with the flag true, and the rest of the test expects a time dialog
        // to follow the date dialog.
        DatePickerField picker = new DatePickerField(host, field, true, set::add);
        // The text watcher is attached before setText, so the picker sees the starting value
        // "2020-09-10 06:30", whose 06:30 survives the date change below.
        field.addTextChangedListener(picker);
        field.setText("2020-09-10 06:30");
        field.setOnClickListener(picker);
        field.performClick();

        // The click on the field opened this date dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at zero, so OCTOBER with day 2 gives "2020-10-02". The kept time
        // 06:30 makes "2020-10-02 06:30".
        date.updateDate(2020, Calendar.OCTOBER, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("the time is kept", "2020-10-02 06:30", field.getText().toString());
        // Confirming the date opened a TimePickerDialog, which is now the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(17, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2020-10-02 17:05", field.getText().toString());
        // The last Calendar passed to the listener carries the picked hour, 17.
        assertEquals(17, set.get(set.size() - 1).get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void hintSpinnerHidesItsLabelWhileTheHintIsSelected() {
        Spinner spinner = new Spinner(host);
        TextView label = new TextView(host);
        List<String> chosen = new ArrayList<>();
        // The label starts INVISIBLE, meaning the hint entry is selected at first.
        SpinnerSetup.setupSpinner(host, spinner, label, new String[]{"P", "G", "Rodzaj hamulca"}, chosen::add);
        // Attaching the spinner to the window lets its selection callbacks run.
        host.setContentView(spinner);
        idle();
        assertEquals(View.INVISIBLE, label.getVisibility());
        // Choosing "G" at position 1 shows the label and passes "G" to the listener.
        spinner.setSelection(1);
        idle();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("G", chosen.get(chosen.size() - 1));
    }
}
