package pl.melrito.railsmobile.mrailsdocpe.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

/**
 * J20 import an R7, J21 planner task, J30 panel and J31 consignment note pickers, each opened as
 * its caller opens it, on the business-server and main-app stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class FindOrChooseTest {

    @Before
    public void setUp() throws Exception {
        StandIns.register();
        StandIns.startServer();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // setClass lets callers pass an intent that carries only extras. Without it, the intent
        // would have no component to build the activity from.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    /**
     * Unlike click, this does not idle the looper. The tests rely only on what setText does
     * synchronously.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(Activity activity, int field, int year, int month, int day) {
        click(activity, field);
        // DatePickerDialog months are zero-based, so the month argument passed by callers is one
        // less than the calendar month.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to fill from the server's answer; a row tap then picks it. */
    private static ListView rows(Activity activity, int id, int count) throws InterruptedException {
        ListView list = activity.findViewById(id);
        // The wait requires an exact row count, so a list that fills with a different number of
        // rows never satisfies it.
        StandIns.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent result(Activity activity) throws InterruptedException {
        // The result is read only after the activity is finishing, and it must be RESULT_OK.
        StandIns.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void findsAnR7OnTheServerByNumberAndReturnsThePickedDocument() throws Exception {
        GetR7Activity activity = open(GetR7Activity.class, new Intent()).get();
        // Typing and then clearing the train number and panel id leaves both filters empty, so
        // only the R7 number narrows the search.
        type(activity, R.id.input_r7TrainNo, "99999");
        type(activity, R.id.input_r7TrainNo, "");
        type(activity, R.id.input_r7PanelId, "3001");
        type(activity, R.id.input_r7PanelId, "");
        type(activity, R.id.input_r7No, "R7/502/2020");
        click(activity, R.id.btn_find_r7);
        ListView found = rows(activity, R.id.r7_list, 1);
        // Without measure and layout the ListView has no row views to read.
        found.measure(0, 0);
        found.layout(0, 0, 500, 2000);
        assertEquals("Zduńska Wola Karsznice", ((TextView) found.getChildAt(0).findViewById(R.id.to_station)).getText());

        tap(found, 0);
        // "R7_DOCUMENT" holds a whole Document as JSON, and its details content is itself
        // R7Document JSON.
        Document document = GsonProvider.getDefaultGson().fromJson(result(activity).getStringExtra("R7_DOCUMENT"), Document.class);
        R7Document r7 = GsonProvider.getDefaultGson().fromJson(document.getDetailsContent(), R7Document.class);
        assertEquals("44203", r7.getTrainNo());
        assertEquals("ET22-2002", r7.getLocomotives().get(0).getNo());
    }

    @Test
    public void r7SearchToADateKeepsThatDaysTrainAndAFailedLoadShowsItsMessage() throws Exception {
        GetR7Activity activity = open(GetR7Activity.class, new Intent()).get();
        // An over-long panel id is typed first and then replaced by 3001 before the search.
        type(activity, R.id.input_r7PanelId, "99999999999");
        type(activity, R.id.input_r7PanelId, "3001");
        pickDate(activity, R.id.input_r7DateTo, 2020, 8, 10);
        click(activity, R.id.btn_find_r7);
        ListView found = rows(activity, R.id.r7_list, 1);

        // With the server address setting changed, the tap's load of the R7 fails. The toast
        // appears and the picker stays open.
        ProviderQueries.saveSetting("ServerAddress", "");
        tap(found, 0);
        StandIns.idleUntil(() -> "Fail server".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        pickDate(activity, R.id.input_r7DateTo, 2020, 8, 9);
        // The server is started again, so the empty result for the earlier day comes from a real
        // answer, not from a failed request.
        StandIns.startServer();
        click(activity, R.id.btn_find_r7);
        StandIns.idleUntil(() -> "Nie znaleziono dokumentów R7".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void choosesALocalR7SinceADate() throws Exception {
        GetR7Activity activity = open(GetR7Activity.class, new Intent()).get();
        click(activity, R.id.choose_radio_button);
        pickDate(activity, R.id.input_r7DateFrom, 2020, 8, 10);
        // Choosing among local R7s fills the list without waiting, so its count is checked at
        // once.
        click(activity, R.id.btn_choose_r7);
        ListView found = activity.findViewById(R.id.r7_list);
        assertEquals(1, found.getCount());

        tap(found, 0);
        Document document = GsonProvider.getDefaultGson().fromJson(result(activity).getStringExtra("R7_DOCUMENT"), Document.class);
        assertEquals("R7-L-2", document.getLocalId());
    }

    @Test
    public void findsTheUsersPlanerTasksForADateOrTakesATypedOne() throws Exception {
        ActivityController<PlanerTaskActivity> controller = open(PlanerTaskActivity.class, new Intent());
        PlanerTaskActivity activity = controller.get();
        click(activity, R.id.btn_find_planer_task);
        // With no date picked, the search finds no tasks and reports it with a toast.
        StandIns.idleUntil(() -> "Nie znaleziono zadań".equals(ShadowToast.getTextOfLatestToast()));

        // A recreated activity gives a fresh screen for the dated search.
        controller.recreate();
        activity = controller.get();
        pickDate(activity, R.id.input_from_date, 2020, 8, 10);
        click(activity, R.id.btn_find_planer_task);
        tap(rows(activity, R.id.planer_tasks_list, 1), 0);
        click(activity, R.id.button_confirm);
        Intent picked = result(activity);
        // A picked task returns its id and its number under separate extras, plus the whole task
        // as JSON.
        assertEquals("7101", picked.getStringExtra("PLANER_TASK_ID"));
        assertEquals("18", picked.getStringExtra("PLANER_TASK_NO"));
        assertEquals("44101", GsonProvider.getDefaultGson().fromJson(picked.getStringExtra("PLANER_TASK"), PlanerTask.class).getTrainNumber());

        activity = open(PlanerTaskActivity.class, new Intent()).get();
        click(activity, R.id.choose_radio_button);
        // A typed task skips the search and comes back only as the number.
        type(activity, R.id.planer_task_id, "42");
        click(activity, R.id.button_confirm);
        assertEquals("42", result(activity).getStringExtra("PLANER_TASK_NO"));
    }

    @Test
    public void findsPanelsForAStationOrTakesATypedOne() throws Exception {
        ActivityController<PanelActivity> controller = open(PanelActivity.class, new Intent());
        // Recreating the activity right after it opens checks that everything below works on the
        // new instance.
        controller.recreate();
        PanelActivity activity = controller.get();
        type(activity, R.id.input_panelNo, "99999999999");
        click(activity, R.id.input_panelNo_clear);
        type(activity, R.id.input_panelNo, "3001");
        type(activity, R.id.input_panelNo, "");
        click(activity, R.id.input_stationId);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Stacje");
        ((EditText) picker.getDialog().findViewById(ViewIds.input_find)).setText("Zduń");
        picker.getDialog().findViewById(ViewIds.btn_find).performClick();
        tap(picker.getDialog().findViewById(ViewIds.dictionary_list), 0);
        assertEquals("Zduńska Wola Karsznice", ((TextView) activity.findViewById(R.id.input_stationId)).getText().toString());

        click(activity, R.id.btn_find_panels);
        // The station has two panels, and tapping the second returns panel 3003.
        tap(rows(activity, R.id.panels_list, 2), 1);
        click(activity, R.id.button_confirm);
        Intent picked = result(activity);
        assertEquals("3003", picked.getStringExtra("PANEL_ID"));
        assertEquals("Gdynia Port", GsonProvider.getDefaultGson().fromJson(picked.getStringExtra("PANEL"), Panel.class).getToStationName());

        activity = open(PanelActivity.class, new Intent()).get();
        click(activity, R.id.choose_radio_button);
        // A non-numeric typed panel number is refused with a toast. A numeric one is returned
        // under "PANEL_NO".
        type(activity, R.id.panel_id, "12a");
        click(activity, R.id.button_confirm);
        assertEquals("Numer panelu musi być liczbą", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.panel_id, "3005");
        click(activity, R.id.button_confirm);
        assertEquals("3005", result(activity).getStringExtra("PANEL_NO"));
    }

    @Test
    public void findsTheConsignmentNotesOfAPanelOrTakesATypedOne() throws Exception {
        // The panel id is passed as an int and the junction station id as a string.
        Intent panel = new Intent().putExtra("PANEL_ID", 3001).putExtra("JUNCTION_STATION_ID", "12500");
        ConsignmentNotesActivity activity = open(ConsignmentNotesActivity.class, panel).get();
        // Panel 3001 lists two notes, and the second one is picked.
        tap(rows(activity, R.id.consignment_notes, 2), 1);
        click(activity, R.id.button_confirm);
        assertEquals("LP 100235", result(activity).getStringExtra("CONSIGNMENT_NOTE_GRAND_NO"));

        activity = open(ConsignmentNotesActivity.class, new Intent(panel)).get();
        click(activity, R.id.choose_radio_button);
        // Asking for a new note returns the flag, together with "NOWY" as its number.
        click(activity, R.id.generate_consignment_note);
        click(activity, R.id.button_confirm);
        Intent typed = result(activity);
        assertTrue(typed.getBooleanExtra("GENERATE_NEW_CONSIGNMENT_NOTE", false));
        assertEquals("NOWY", typed.getStringExtra("CONSIGNMENT_NOTE_GRAND_NO"));

        Intent library = new Intent(panel).putExtra("ALLOW_CHOOSE", true);
        // The coreprovider activity with the same name, opened with "ALLOW_CHOOSE", returns the
        // picked note under "CONSIGNMENT_NOTE_NO" instead of "CONSIGNMENT_NOTE_GRAND_NO".
        AppCompatActivity notes = open(pl.melrito.railsmobile.coreprovider.multimodule.activities.ConsignmentNotesActivity.class, library).get();
        tap(rows(notes, R.id.consignment_notes, 2), 0);
        click(notes, R.id.button_confirm);
        assertEquals("LP 100234", result(notes).getStringExtra("CONSIGNMENT_NOTE_NO"));

        // Panel 3003 has no notes, so opening the screen alone brings up the empty-result toast.
        open(ConsignmentNotesActivity.class, new Intent().putExtra("PANEL_ID", 3003));
        StandIns.idleUntil(() -> "Nie znaleziono listów przewozowych".equals(ShadowToast.getTextOfLatestToast()));
    }
}
