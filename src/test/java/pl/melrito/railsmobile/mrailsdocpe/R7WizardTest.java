/*
 * Drives the R7 document wizard end to end under Robolectric, on the data that StandIns registers
 * before each test. The screen helpers do the user's part: they tap views and pick in dialogs,
 * answer the screens the wizard starts for a result, and read back each step's Bundle or the
 * review page. Every tap is followed by idle(), so posted work has run before the next step reads
 * state. Results are checked in DocumentManager's store: the status and send status, and the R7
 * JSON the wizard writes.
 */
package pl.melrito.railsmobile.mrailsdocpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.StandIns.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.activities.ChooseCompositionActivity;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.activities.GetR7Activity;
import pl.melrito.railsmobile.mrailsdocpe.activities.PlanerTaskActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7DocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.TractionVehicleActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.TrainCarActivity;
import pl.melrito.railsmobile.mrailsdocpe.braketest.R7ReviewFragment;
import pl.melrito.railsmobile.mrailsdocpe.braketest.TractionVehicleListFragment;
import pl.melrito.railsmobile.mrailsdocpe.braketest.R7TrainCarsFragment;
import pl.melrito.railsmobile.mrailsdocpe.braketest.TraineesFragment;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

/** J15 R7 document wizard, J22 train schedule, J26 imports into steps 2 and 3; started as the menu card and the R7 list start it. */
@RunWith(RobolectricTestRunner.class)
public class R7WizardTest {

    /** What the traction vehicle and train car forms return for a complete vehicle. */
    static final String LOCOMOTIVE = "{\"No\":\"EU07-1001\",\"Length\":15.9,\"Weight\":80.0,\"BrakeWeight\":60.0,"
            + "\"Series\":\"EU07\",\"AxisQty\":4,\"FromStationId\":\"33605\",\"ToStationId\":\"12500\","
            + "\"OwnerId\":\"PE\",\"LocDriverId\":\"101\",\"locDriverName\":\"Kowalski Jan\"}";
    /**
     * A train car in the same JSON form, returned as the TRAIN_CAR extra. Its number is compared
     * against the step 3 list, and also against imports, which must not add it twice.
     */
    static final String CAR = "{\"No\":\"31514665001-1\",\"Length\":14.0,\"CargoWeight\":50.0,\"Weight\":22.0,"
            + "\"BrakeWeight\":58.0,\"Series\":\"Eaos\",\"CountryCode\":\"PL\",\"BrakeType\":\"P\",\"AxisQty\":4,"
            + "\"FromStationId\":\"33605\",\"ToStationId\":\"12500\",\"ProductId\":\"1\"}";
    /**
     * Fully qualified class name of the timetable screen. answer() compares it with the component
     * of the intent the wizard started, so the class itself is never loaded here.
     */
    static final String TIMETABLE = "pl.melrito.railsmobile.mrailsrut.activities.TrainScheduleActivity";

    @Before
    public void setUp() {
        StandIns.register();
    }

    /** The dialog the screen shows under that tag (pickers, the PIN dialog). */
    static Dialog dialog(FragmentActivity activity, String tag) {
        // Returns null if no fragment carries that tag, and the cast fails if the fragment is not
        // a DialogFragment; either way the test stops at that point.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * setup() takes the activity through create, start and resume. The extra idle() runs what the
     * wizard posted while starting, such as filling step 1 from the open take-over.
     */
    static R7DocumentWizardActivity start(Intent intent) {
        R7DocumentWizardActivity wizard = Robolectric.buildActivity(R7DocumentWizardActivity.class, intent)
                .setup().get();
        idle();
        return wizard;
    }

    /** The seeded or saved R7 as R7ListActivity hands it to the wizard. */
    static Document r7(String localId) {
        // Documents come newest first, so a null localId yields the most recently created R7; that
        // is how the tests fetch the draft they just saved.
        for (Document document : DocumentManager.findDocuments("R7PE", "CreateDate DESC")) {
            if (localId == null || document.getLocalId().equals(localId)) {
                // The wizard reads the deserialized details, not the JSON string, so the DTO is
                // attached here as the list screen does before handing the document over.
                document.setDeserializedDetailsContent(GsonProvider.getDefaultGson()
                        .fromJson(document.getDetailsContent(), R7Document.class));
                return document;
            }
        }
        // No R7 with that local id, or no R7 at all when localId is null.
        throw new AssertionError(localId);
    }

    /** The seeded R7 as this wizard saves one (task type PKP PLK), with that status. */
    static Document r7(String localId, int status) {
        // Rewrites the stored details with task type 0 and the new status, then saves them through
        // setWorkStatus.
        Document document = r7(localId);
        ((R7Document) document.getDeserializedDetailsContent()).setTaskTypeId(0);
        document.setDetailsContent(GsonProvider.getDefaultGson().toJson(document.getDeserializedDetailsContent()));
        document.setStatus(status);
        DocumentManager.setWorkStatus(document);
        // Reads the document back so the caller gets what was stored, with freshly deserialized
        // details, rather than the object edited above.
        return r7(localId);
    }

    static void click(Activity activity, int id) {
        // The click is synchronous but its effects may be posted, hence the idle().
        activity.findViewById(id).performClick();
        idle();
    }

    /** The view of the wizard page that shows the fragment of that type. */
    static View page(FragmentActivity wizard, Class<? extends Fragment> type) {
        // Searches every fragment the wizard's manager holds, not just the visible page, so a
        // page's view can be found while it is off screen as long as its fragment exists.
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type);
    }

    static void click(FragmentActivity wizard, Class<? extends Fragment> type, int id) {
        page(wizard, type).findViewById(id).performClick();
        idle();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Answers the screen the wizard started for a result, as that screen would; returns what was sent. */
    static Intent answer(Activity activity, String started, Intent data) {
        // Takes the next pending start-for-result from the shadow and consumes it; a second
        // answer() needs a second start.
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(started, sent.intent.getComponent().getClassName());
        // Sends RESULT_OK back with the original request intent, so the wizard matches the result
        // to the request code it used.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, data);
        idle();
        return sent.intent;
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirm() {
        // button1 is the framework id of an AlertDialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
    }

    /** Taps the item with that label in the list dialog shown last (context menus, import sources). */
    static void choose(String label) {
        // Context menus and import-source lists can come as a framework or an appcompat
        // AlertDialog; each class has its own getListView, hence the two branches.
        ListView items = ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? ((AlertDialog) ShadowDialog.getLatestDialog()).getListView()
                : ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(label)) {
                // Matches on the adapter item's toString(), so the label must be the exact
                // displayed text.
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(label);
    }

    /** Long-presses the row of the list and taps the context menu item with that label. */
    static void menu(ListView list, int row, String label) {
        // A ListView has no child views until it is measured and laid out. Without this,
        // getChildAt(row) returns null and no context menu opens.
        list.measure(0, 0);
        list.layout(0, 0, 500, 2000);
        list.showContextMenuForChild(list.getChildAt(row));
        idle();
        choose(label);
    }

    /** Step 1 filled through its pickers: Poznań Franowo - Kutno, train 44111, and last the task type PKP PLK. */
    static void fillStep1(R7DocumentWizardActivity wizard) {
        // The station buttons open a picker dialog tagged "Stacje". StandIns.pick filters it by
        // the typed text and takes the first match.
        click(wizard, R.id.btn_find_from_station);
        StandIns.pick(dialog(wizard, "Stacje"), "franowo", 0);
        click(wizard, R.id.btn_find_to_station);
        StandIns.pick(dialog(wizard, "Stacje"), "kutno", 0);
        ((EditText) wizard.findViewById(R.id.input_train_no)).setText("44111");
        AutoCompleteTextView taskType = wizard.findViewById(R.id.input_choose_task_type);
        // Calls the dropdown's listener directly with position 0, as a tap on the first task type
        // would. The selection goes last because, as a later test asserts, the task type is what
        // completes step 1.
        taskType.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
    }

    /** The PIN dialog the review page's Next opens: types the PIN and confirms. */
    static void pin(FragmentActivity wizard, String pin) {
        // This dialog is found by its fragment tag, not through ShadowDialog, so it works even
        // when another dialog was shown later.
        Dialog dialog = dialog(wizard, "place_order_dialog");
        ((EditText) dialog.findViewById(ViewIds.input_pin)).setText(pin);
        dialog.findViewById(ViewIds.btn_confirm_password).performClick();
        idle();
    }

    /** The value a step holds under that key, as JSON. */
    static JsonArray stepList(R7DocumentWizardActivity wizard, int step, String key) {
        // Each step keeps its lists in its Bundle as a JSON string under a string key. The step
        // itself is looked up by the title text behind the resource id.
        return JsonParser.parseString(wizard.getStep(wizard.getString(step)).getData().getString(key)).getAsJsonArray();
    }

    static List<String> numbers(JsonArray vehicles) {
        List<String> numbers = new ArrayList<>();
        // Keeps only the "No" field of each vehicle, in list order, so the assertions also check
        // ordering.
        vehicles.forEach(vehicle -> numbers.add(vehicle.getAsJsonObject().get("No").getAsString()));
        return numbers;
    }

    /** The label: value rows of the review page. */
    static String review(FragmentActivity wizard) {
        // Throws NoSuchElementException if the review fragment has not been created yet, that is,
        // before the wizard reaches its last page.
        ListAdapter rows = ((ListFragment) wizard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof R7ReviewFragment).findFirst().get()).getListAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            // A null convertView makes the adapter inflate a new row each time. Every row is
            // expected to have text1 and text2 TextViews.
            View row = rows.getView(i, null, null);
            text.append(text(row, android.R.id.text1)).append(": ").append(text(row, android.R.id.text2)).append('\n');
        }
        return text.toString();
    }

    @Test
    public void newR7FilledStepByStepIsQueuedAfterTheConductorsPin() {
        R7DocumentWizardActivity wizard = start(new Intent());
        // The conductor field is filled from the open take-over in the seed before the user types
        // anything.
        assertEquals("from the open take-over", "Nowak Adam", text(wizard.findViewById(android.R.id.content), R.id.input_conductor));
        fillStep1(wizard);
        click(wizard, R.id.next_button);
        click(wizard, TractionVehicleListFragment.class, R.id.addTrainCarBtn);
        answer(wizard, TractionVehicleActivity.class.getName(), new Intent().putExtra("TRACTION_VEHICLE", LOCOMOTIVE));
        click(wizard, R.id.next_button);
        click(wizard, R7TrainCarsFragment.class, R.id.addTrainCarBtn);
        answer(wizard, TrainCarActivity.class.getName(), new Intent().putExtra("TRAIN_CAR", CAR));
        click(wizard, R.id.next_button);
        click(wizard, TraineesFragment.class, R.id.addTrainCarBtn);
        // The trainee picker is chosen by position 2 without a filter. The assertion below expects
        // it to yield worker 103.
        StandIns.pick(dialog(wizard, "Praktykanci"), null, 2);
        click(wizard, R.id.next_button);
        assertTrue(review(wizard).contains("Stacja końcowa: Kutno\n"));
        click(wizard, R.id.next_button);
        // Next on the review page opens the PIN dialog. After a correct PIN comes a confirmation,
        // which confirm() accepts.
        pin(wizard, "7350");
        confirm();

        // Status 1 is what a submitted R7 gets; exactly one such R7 means the submit wrote a
        // single document.
        List<Document> queued = DocumentManager.findDocuments("R7PE", 1);
        assertEquals(1, queued.size());
        assertEquals(Document.DocumentSendStatus.ToSend, queued.get(0).getSendStatus());
        JsonObject r7 = JsonParser.parseString(queued.get(0).getDetailsContent()).getAsJsonObject();
        assertEquals(0, r7.get("PlanerTaskTypeId").getAsInt());
        // The train number, the ids of the two picked stations and the conductor's id from the
        // take-over, joined so one assertion covers all four.
        assertEquals("44111 33605 12500 102", r7.get("TrainNo").getAsString() + " " + r7.get("FromStationId").getAsString()
                + " " + r7.get("ToStationId").getAsString() + " " + r7.getAsJsonObject("Conductor").get("Id").getAsString());
        assertEquals("[EU07-1001]", numbers(r7.getAsJsonArray("Locomotives")).toString());
        assertEquals("[31514665001-1]", numbers(r7.getAsJsonArray("TrainCars")).toString());
        assertEquals("103", r7.getAsJsonArray("TrainedWorkers").get(0).getAsJsonObject().get("Id").getAsString());
        assertTrue(r7.has("TrainDate"));
        // The wizard reports RESULT_OK to its caller and finishes itself after queuing.
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void trainScheduleFromTheTimetableAppAndADraftThatReopensWithItsValues() {
        R7DocumentWizardActivity wizard = start(new Intent());
        AutoCompleteTextView taskType = wizard.findViewById(R.id.input_choose_task_type);
        // Position 2 of the task types is chosen here in place of fillStep1's first entry. The
        // expected text after reopening shows it as the commercial-run type, which uses a train
        // schedule.
        taskType.getOnItemClickListener().onItemClick(null, null, 2, 2);
        ((EditText) wizard.findViewById(R.id.input_train_no)).setText("44111");
        click(wizard, R.id.btn_find_train_schedule);
        // The timetable returns the schedule as JSON together with its id. The wizard takes the
        // train date and the destination station from it, as the later assertions show.
        Intent asked = answer(wizard, TIMETABLE, new Intent().putExtra("TRAIN_SCHEDULE_ID", "9001").putExtra("TRAIN_SCHEDULE",
                "{\"Id\":9001,\"TrainNo\":\"44111\",\"TrainScheduleNo\":\"RJ/44111\",\"StationFromId\":\"33605\","
                        + "\"StationFromName\":\"Poznań Franowo\",\"StationToId\":\"74310\","
                        + "\"StationToName\":\"Zduńska Wola Karsznice\",\"Date\":\"2020-09-20T12:30:00.000+0200\"}"));
        // The wizard passes the typed train number and Edit mode to the timetable screen.
        assertEquals("44111", asked.getStringExtra("TRAIN_NO"));
        assertEquals(EditMode.Edit, asked.getSerializableExtra("MODE"));
        assertEquals("2020-09-20", text(wizard.findViewById(android.R.id.content), R.id.input_train_date).substring(0, 10));
        // Four Next taps go from step 1 to the review page, which is the fifth page.
        for (int page = 0; page < 4; page++) {
            click(wizard, R.id.next_button);
        }
        // Save stores a working copy with send status Work, unlike submit, which queues it.
        click(wizard, R.id.save_button);
        Document draft = r7(null);
        assertEquals(Document.DocumentSendStatus.Work, draft.getSendStatus());
        assertEquals("2020-09-20", DateFormats2.dateFormat.format(((R7Document) draft.getDeserializedDetailsContent()).getTrainDate()));

        // Reopened the way the R7 list opens a draft: Edit mode plus the Document itself as an
        // extra.
        R7DocumentWizardActivity reopened = start(new Intent().putExtra("MODE", EditMode.Edit).putExtra("DOCUMENT", draft));
        View step1 = reopened.findViewById(android.R.id.content);
        assertEquals("Przejazd komercyjny RJ/44111 Zduńska Wola Karsznice 44111", text(step1, R.id.input_choose_task_type)
                + " " + text(step1, R.id.input_find_train_schedule) + " " + text(step1, R.id.input_find_to_station)
                + " " + text(step1, R.id.input_train_no));
        for (int page = 0; page < 4; page++) {
            click(reopened, R.id.next_button);
        }
        assertTrue(review(reopened).contains("Rozkład jazdy: RJ/44111\n"));
        click(reopened, R.id.save_button);
        // A second save of the reopened draft must update that document, not add one. Three R7s
        // exist after the first save, and a new row on this save would make it four.
        assertEquals("saved over the draft", 3, DocumentManager.findDocuments("R7PE", "CreateDate DESC").size());
    }

    /** Imports into the page from the composition, then from the R7, as the two pickers return them. */
    static void importInto(R7DocumentWizardActivity wizard, Class<? extends Fragment> page, int button,
                           int compositionId, String r7) {
        // Each import button asks where to import from. "Ze składu" leads to the composition
        // picker, which answers with a composition id.
        click(wizard, page, button);
        choose("Ze składu");
        answer(wizard, ChooseCompositionActivity.class.getName(), new Intent().putExtra("COMPOSITION_ID", compositionId));
        click(wizard, page, button);
        choose("Z dokumentu R7");
        answer(wizard, GetR7Activity.class.getName(), new Intent().putExtra("R7_DOCUMENT", r7));
    }

    @Test
    public void importsIntoStepsTwoAndThreeFromACompositionOrAnR7() {
        R7DocumentWizardActivity wizard = start(new Intent());
        fillStep1(wizard);
        String r7 = GsonProvider.getDefaultGson().toJson(r7("R7-L-1"));
        click(wizard, R.id.next_button);
        importInto(wizard, TractionVehicleListFragment.class, R.id.importVehiclesBtn, 2, r7);
        // The composition and the R7 each add one locomotive, and they appear in the order the
        // imports ran.
        assertEquals("[ET22-2002, EU07-1001]", numbers(stepList(wizard, R.string.r7_step2, "locomotivesId")).toString());

        click(wizard, R.id.next_button);
        click(wizard, R7TrainCarsFragment.class, R.id.addTrainCarBtn);
        answer(wizard, TrainCarActivity.class.getName(), new Intent().putExtra("TRAIN_CAR", CAR));
        // One car is added by hand first, so this import must leave out the copy of it that the
        // sources also carry.
        importInto(wizard, R7TrainCarsFragment.class, R.id.importTrainCarsBtn, 1, r7);
        assertEquals("cars already listed are not imported again", "[31514665001-1, 31514665002-9]",
                numbers(stepList(wizard, R.string.r7_step3, "trainCarsId")).toString());
    }

    @Test
    public void stepListsEditAndDeleteTheChosenVehicle() {
        R7DocumentWizardActivity wizard = start(new Intent());
        fillStep1(wizard);
        click(wizard, R.id.next_button);
        click(wizard, TractionVehicleListFragment.class, R.id.addTrainCarBtn);
        answer(wizard, TractionVehicleActivity.class.getName(), new Intent().putExtra("TRACTION_VEHICLE", LOCOMOTIVE));
        // The locomotive list reuses the train car list view id.
        ListView locomotives = page(wizard, TractionVehicleListFragment.class).findViewById(R.id.trainCarsListView);
        menu(locomotives, 0, "Edytuj");
        // The returned vehicle has a different driver name. The assertions below show it replaced
        // row 0 and did not add a row.
        Intent edit = answer(wizard, TractionVehicleActivity.class.getName(),
                new Intent().putExtra("TRACTION_VEHICLE", LOCOMOTIVE.replace("\"Kowalski Jan\"", "\"Nowak Adam\"")));
        // The editor is opened with the current vehicle's JSON, so it starts from the stored
        // values.
        assertTrue(edit.getStringExtra("TRACTION_VEHICLE").contains("EU07-1001"));
        assertEquals("Nowak Adam", stepList(wizard, R.string.r7_step2, "locomotivesId").get(0).getAsJsonObject()
                .get("locDriverName").getAsString());
        // Delete asks for confirmation first; the list changes only after confirm().
        menu(locomotives, 0, "Usuń");
        confirm();
        assertEquals(0, stepList(wizard, R.string.r7_step2, "locomotivesId").size());

        click(wizard, R.id.next_button);
        click(wizard, R7TrainCarsFragment.class, R.id.addTrainCarBtn);
        answer(wizard, TrainCarActivity.class.getName(), new Intent().putExtra("TRAIN_CAR", CAR));
        menu(page(wizard, R7TrainCarsFragment.class).findViewById(R.id.trainCarsListView), 0, "Usuń");
        // Delete on the car list must go straight to confirmation without starting an editor
        // activity.
        assertNull("no editor opened", shadowOf(wizard).getNextStartedActivityForResult());
        confirm();
        assertEquals(0, stepList(wizard, R.string.r7_step3, "trainCarsId").size());
    }

    @Test
    public void stepOneGatesTheWizardAndAPlanerTaskFillsTheOtherStepsOnce() {
        R7DocumentWizardActivity wizard = start(new Intent());
        // Next stays disabled until step 1 is complete.
        assertFalse(wizard.findViewById(R.id.next_button).isEnabled());
        String task = "{\"Id\":4711,\"TaskNumber\":12,\"TrainNumber\":\"44111\",\"Locomotives\":[\"EU07-1001\"],"
                + "\"Traincars\":[\"31514665001-1\"],\"Conductors\":[\"102\",\"104\"]}";
        // The same task chosen twice tests deduplication. Step 1 must still hold one entry, and
        // the vehicles must not be duplicated.
        for (int twice = 0; twice < 2; twice++) {
            click(wizard, R.id.btn_find_planer_task);
            answer(wizard, PlanerTaskActivity.class.getName(),
                    new Intent().putExtra("PLANER_TASK_ID", "4711").putExtra("PLANER_TASK", task));
        }
        assertEquals("12", text(wizard.findViewById(android.R.id.content), R.id.input_find_planer_task));
        // The task list is deduplicated by id, so choosing task 4711 again leaves one entry.
        assertEquals(1, stepList(wizard, R.string.r7_step1, "planerTasks").size());
        click(wizard, R.id.btn_find_planer_task);
        answer(wizard, PlanerTaskActivity.class.getName(), new Intent().putExtra("PLANER_TASK_ID", "4712").putExtra("PLANER_TASK",
                "{\"Id\":4712,\"TaskNumber\":2,\"TrainNumber\":\"44111\",\"Locomotives\":[],\"Traincars\":[],\"Conductors\":[]}"));
        // The task numbers are joined with ", ". Task 2 is appended although "2" is a substring of
        // "12", so the check compares whole numbers, not text.
        assertEquals("task 2 is not task 12", "12, 2", text(wizard.findViewById(android.R.id.content), R.id.input_find_planer_task));
        assertEquals("[EU07-1001]", numbers(stepList(wizard, R.string.r7_step2, "locomotivesId")).toString());
        assertEquals("[31514665001-1]", numbers(stepList(wizard, R.string.r7_step3, "trainCarsId")).toString());
        // Of the task's conductors, the first entry in the trainee list is 104, not 102.
        assertEquals("the task's other conductors are the trainees", "104",
                stepList(wizard, R.string.r7_step4, "traineesId").get(0).getAsJsonObject().get("Id").getAsString());
        // A planner task fills the train number, vehicles and trainees, but not the task type or
        // the stations, so step 1 stays incomplete.
        assertFalse("no task type nor stations yet", wizard.findViewById(R.id.next_button).isEnabled());
        fillStep1(wizard);
        assertTrue("the task type, chosen last, completes the step", wizard.findViewById(R.id.next_button).isEnabled());
    }

    @Test
    public void aSavedDraftReopenedFromTheListKeepsItsTrainDateThroughSubmit() {
        R7DocumentWizardActivity wizard = start(new Intent());
        fillStep1(wizard);
        ((EditText) wizard.findViewById(R.id.input_train_date)).setText("2020-10-09 06:15");
        click(wizard, R.id.next_button);
        click(wizard, TractionVehicleListFragment.class, R.id.addTrainCarBtn);
        answer(wizard, TractionVehicleActivity.class.getName(), new Intent().putExtra("TRACTION_VEHICLE", LOCOMOTIVE));
        // With the locomotive page already passed, three more Next taps reach the review page,
        // where Save is used.
        for (int page = 0; page < 3; page++) {
            click(wizard, R.id.next_button);
        }
        click(wizard, R.id.save_button);

        // r7(null) returns the newest R7, which is the draft just saved.
        R7DocumentWizardActivity reopened = start(new Intent().putExtra("MODE", EditMode.Edit).putExtra("DOCUMENT", r7(null)));
        assertEquals("2020-10-09 06:15", text(reopened.findViewById(android.R.id.content), R.id.input_train_date));
        // Five Next taps: four reach the review page, and the fifth opens the PIN dialog.
        for (int page = 0; page < 5; page++) {
            click(reopened, R.id.next_button);
        }
        pin(reopened, "7350");
        confirm();
        R7Document queued = GsonProvider.getDefaultGson().fromJson(
                DocumentManager.findDocuments("R7PE", 1).get(0).getDetailsContent(), R7Document.class);
        assertEquals("2020-10-09 06:15", DateFormats2.dateTimeMinuteFormat.format(queued.getTrainDate()));

        // A copy with its train date removed checks that a null date does not stop the other step
        // 1 fields from loading.
        Document undated = r7(null);
        ((R7Document) undated.getDeserializedDetailsContent()).setTrainDate(null);
        R7DocumentWizardActivity draft = start(new Intent().putExtra("MODE", EditMode.Edit).putExtra("DOCUMENT", undated));
        assertEquals("a draft without a date keeps the rest", "44111 Kutno",
                text(draft.findViewById(android.R.id.content), R.id.input_train_no) + " "
                        + text(draft.findViewById(android.R.id.content), R.id.input_find_to_station));
    }

    @Test
    public void submitNeedsTheConductorsPinAndAValidDocument() {
        R7DocumentWizardActivity wizard = start(new Intent());
        fillStep1(wizard);
        for (int page = 0; page < 5; page++) {
            click(wizard, R.id.next_button);
        }
        // A wrong PIN only shows a toast and leaves the dialog open, so the correct PIN can be
        // tried next in the same dialog.
        pin(wizard, "4821");
        assertEquals("Wprowadzono niepoprawny pin", ShadowToast.getTextOfLatestToast());
        pin(wizard, "7350");
        confirm();
        // The PIN passes but validation fails because no traction vehicle was added, so nothing is
        // queued and the wizard stays open.
        assertEquals("Dodaj co najmniej jeden pojazd trakcyjny", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DocumentManager.findDocuments("R7PE", 1).size());
        assertFalse(wizard.isFinishing());
    }

    @Test
    public void previewOfAPreparedR7PrintsItAndBeginsTheRide() {
        R7DocumentWizardActivity wizard = start(new Intent().putExtra("MODE", EditMode.Preview)
                .putExtra("DOCUMENT", r7("R7-L-1", 1)));
        for (int page = 0; page < 4; page++) {
            click(wizard, R.id.next_button);
        }
        // In Preview, Save and End run are hidden on the review page; Print and Begin run remain.
        assertEquals(View.GONE, wizard.findViewById(R.id.save_button).getVisibility());
        assertEquals(View.GONE, wizard.findViewById(R.id.endRun_button).getVisibility());
        click(wizard, R.id.print_button);
        // The print dialog offers the original or a copy; the original starts the print service
        // with the R7_Header2 template and the R7 JSON.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_original).performClick();
        Intent print = shadowOf(wizard.getApplication()).getNextStartedService();
        assertEquals("R7_Header2", print.getStringExtra("TEMPLATE"));
        assertTrue(print.getStringExtra("DOCUMENT_CONTENT").contains("\"TrainNo\":\"44111\""));

        click(wizard, R.id.beginRun_button);
        confirm();
        // Beginning the run creates one R7PECS document with status 0. The assertion below expects
        // the R7 itself at status 2.
        assertEquals(1, DocumentManager.findDocuments("R7PECS", 0).size());
        assertEquals(2, (int) r7("R7-L-1").getStatus());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        assertTrue(wizard.isFinishing());
    }
}
