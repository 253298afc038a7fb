/*
 * Drives the free-locomotive R7 wizard from end to end. Step one is filled through station pickers
 * and the traction-vehicle form, the draft is submitted through the conductor's PIN dialog, and
 * stored documents are reopened for edit, preview, print and the start of a ride. Robolectric
 * records a started activity but does not run it, so child results are delivered by hand with
 * receiveResult. The vehicle form is started separately from the intent the wizard sent, and its
 * result intent is handed back to the wizard. Queued documents are read through DocumentManager
 * and parsed with the provider's default Gson.
 */
package pl.melrito.railsmobile.mrailsdocpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.StandIns.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7LocomotiveDocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.TractionVehicleActivity;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

/** J16 free-locomotive R7 wizard, started as MenuItemAdapter (new) and R7ListActivity (preview) start it. */
@RunWith(RobolectricTestRunner.class)
public class R7LocomotiveWizardTest {

    @Before
    public void setUp() {
        StandIns.register();
    }

    /**
     * Runs the activity to resumed, then idles so dialogs posted during start are already showing.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * An explicit intent for the wizard. Tests add MODE and DOCUMENT extras to it when reopening
     * stored documents.
     */
    private static Intent wizard() {
        return new Intent(RuntimeEnvironment.getApplication(), R7LocomotiveDocumentWizardActivity.class);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks up a dialog fragment by tag. If no fragment has that tag, the cast result is null and
     * getDialog throws, so the dialog must already be shown.
     */
    private static Dialog dialog(AppCompatActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Presses a button on the most recent platform AlertDialog, then idles so the button's effects
     * run. Tests use it for the confirmations after submit, back and begin ride.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** From step 1 to the review, Next there, the conductor's PIN and the confirmation. */
    private static void submit(R7LocomotiveDocumentWizardActivity wizard) {
        // The first Next reaches the review page. The second Next, on the review, opens the PIN
        // dialog tagged place_order_dialog.
        click(wizard, R.id.next_button);
        click(wizard, R.id.next_button);
        Dialog pin = dialog(wizard, "place_order_dialog");
        ((EditText) pin.findViewById(ViewIds.input_pin)).setText("7350");
        pin.findViewById(ViewIds.btn_confirm_password).performClick();
        idle();
        // After the PIN is accepted, one more confirmation follows, and its positive button queues
        // the document.
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void newFreeLocomotiveR7IsQueuedAfterTheConductorsPin() {
        R7LocomotiveDocumentWizardActivity wizard = start(R7LocomotiveDocumentWizardActivity.class, wizard());
        // The conductor is filled on start without any pick, and no vehicle is set because no
        // default is stored.
        assertEquals("the open TOL's assistant", "Nowak Adam", text(wizard, R.id.input_conductor));
        assertEquals("no default locomotive", "", text(wizard, R.id.input_tractionVehicle));
        click(wizard, R.id.btn_find_from_station);
        StandIns.pick(dialog(wizard, "Stacje"), "poznań", 0);
        click(wizard, R.id.btn_find_to_station);
        StandIns.pick(dialog(wizard, "Stacje"), "kutno", 0);
        ((EditText) wizard.findViewById(R.id.input_train_date)).setText("2020-09-14 08:30");
        ((EditText) wizard.findViewById(R.id.input_train_no)).setText("44117");
        // Stations, date and train number are not enough on their own: Next stays disabled until a
        // traction vehicle is set.
        assertFalse("no review without a vehicle", wizard.findViewById(R.id.next_button).isEnabled());

        click(wizard, R.id.btn_edit_tractionVehicle);
        // peek leaves the launch queued, so the same request can be matched when the form's result
        // is delivered back.
        Intent request = shadowOf(wizard).peekNextStartedActivityForResult().intent;
        TractionVehicleActivity form = start(TractionVehicleActivity.class, request);
        // The form's picker is tagged with the traction-vehicle title string, not with a fixed
        // tag.
        StandIns.pick(dialog(form, form.getString(R.string.title_traction_vehicle)), "EU07", 0);
        click(form, R.id.btn_add_train_car);
        shadowOf(wizard).receiveResult(request, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        idle();
        assertEquals("EU07-1001", text(wizard, R.id.input_tractionVehicle));
        // Searching again and cancelling delivers RESULT_CANCELED with no data, which must leave
        // the chosen vehicle in place.
        click(wizard, R.id.btn_find_tractionVehicle);
        shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("backing out keeps the vehicle", "EU07-1001", text(wizard, R.id.input_tractionVehicle));

        submit(wizard);

        assertEquals("the list reloads", Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        assertTrue(wizard.isFinishing());
        // Submit queues exactly one R7PE document with status 1, created by user 101. The vehicle
        // inside it carries driver 101 and the R7's own stations.
        List<Document> queued = DocumentManager.findDocuments("R7PE", 1);
        assertEquals(1, queued.size());
        assertEquals("101", queued.get(0).getCreateBy());
        R7Document r7 = GsonProvider.getDefaultGson().fromJson(queued.get(0).getDetailsContent(), R7Document.class);
        assertTrue(r7.getIsFreeLocomotive());
        assertEquals("44117 33605 -> 12500 102", r7.getTrainNo() + " " + r7.getFromStationId() + " -> "
                + r7.getToStationId() + " " + r7.getConductor().getId());
        assertEquals("2020-09-14 08:30", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(r7.getTrainDate()));
        assertEquals(1, r7.getLocomotives().size());
        assertEquals("EU07-1001 101 33605 12500", r7.getLocomotives().get(0).getNo() + " " + r7.getLocomotives().get(0)
                .getLocDriverId() + " " + r7.getLocomotives().get(0).getFromStationId() + " " + r7.getLocomotives().get(0).getToStationId());
    }

    /**
     * Stands in for the planer-task screen returning a task. The id extra is 71 followed by the
     * number, and the JSON carries that task number, train 44203 and one locomotive.
     */
    private static void planerTask(R7LocomotiveDocumentWizardActivity wizard, int number) {
        click(wizard, R.id.btn_find_planer_task);
        shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("PLANER_TASK_ID", "71" + number).putExtra("PLANER_TASK", "{\"Id\":71" + number + ",\"TaskNumber\":"
                        + number + ",\"TrainNumber\":\"44203\",\"Locomotives\":[\"ET22-2002\"],\"Conductors\":[]}"));
        idle();
    }

    @Test
    public void aSavedDraftReopenedFromTheListKeepsItsTrainDateThroughSubmitAndTakesTaskTwoAfterTwelve() {
        R7LocomotiveDocumentWizardActivity wizard = start(R7LocomotiveDocumentWizardActivity.class, wizard());
        planerTask(wizard, 12);
        planerTask(wizard, 2);
        // Choosing task 12 and then task 2 shows both, as '12, 2', so a second task is added to
        // the first rather than replacing it.
        assertEquals("12, 2", text(wizard, R.id.input_find_planer_task));
        click(wizard, R.id.btn_find_from_station);
        StandIns.pick(dialog(wizard, "Stacje"), "poznań", 0);
        click(wizard, R.id.btn_find_to_station);
        StandIns.pick(dialog(wizard, "Stacje"), "kutno", 0);
        ((EditText) wizard.findViewById(R.id.input_train_date)).setText("2020-09-21 05:40");
        click(wizard, R.id.next_button);
        // Save stores a draft without asking for a PIN. r7(null) then fetches that draft to reopen
        // it in Edit mode.
        click(wizard, R.id.save_button);

        R7LocomotiveDocumentWizardActivity reopened = start(R7LocomotiveDocumentWizardActivity.class, wizard()
                .putExtra("MODE", EditMode.Edit).putExtra("DOCUMENT", R7WizardTest.r7(null)));
        // The reopened draft shows the train date as typed, and submit must keep it to the minute.
        assertEquals("2020-09-21 05:40", text(reopened, R.id.input_train_date));
        submit(reopened);
        R7Document r7 = GsonProvider.getDefaultGson().fromJson(
                DocumentManager.findDocuments("R7PE", 1).get(0).getDetailsContent(), R7Document.class);
        assertEquals("2020-09-21 05:40", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(r7.getTrainDate()));
    }

    @Test
    public void defaultOrTaskLocomotiveFillsANewStepPreviewKeepsTheStoredOnePrintsAndBeginsTheRide() {
        // The DefaultLocomotive setting fills the vehicle field of a new wizard.
        ProviderQueries.saveSetting("DefaultLocomotive", "SM42-1201");
        R7LocomotiveDocumentWizardActivity fresh = start(R7LocomotiveDocumentWizardActivity.class, wizard());
        assertEquals("SM42-1201", text(fresh, R.id.input_tractionVehicle));
        click(fresh, R.id.btn_find_planer_task);
        // Task 20 brings train 44203 and locomotive ET22-2002. The task's locomotive replaces the
        // default one in the field.
        shadowOf(fresh).receiveResult(shadowOf(fresh).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("PLANER_TASK_ID", "7103").putExtra("PLANER_TASK", "{\"Id\":7103,\"TaskNumber\":20,"
                        + "\"TrainNumber\":\"44203\",\"Locomotives\":[\"ET22-2002\"],\"Conductors\":[]}"));
        idle();
        assertEquals("the task's locomotive replaces the default", "20 44203 ET22-2002", text(fresh, R.id.input_find_planer_task)
                + " " + text(fresh, R.id.input_train_no) + " " + text(fresh, R.id.input_tractionVehicle));
        // Back asks for confirmation, and confirming finishes the wizard.
        fresh.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue("back, confirmed", fresh.isFinishing());

        // Index 1 in newest-first order is an older stored R7PE document. Before preview it gets
        // the free-locomotive flag, conductor 102 and status 1.
        Document document = DocumentManager.findDocuments("R7PE", "CreateDate DESC").get(1);
        R7Document stored = GsonProvider.getDefaultGson().fromJson(document.getDetailsContent(), R7Document.class);
        stored.setFreeLocomotive(true);
        stored.setConductor(DictionaryRepository.findWorkerById("102").toThineWorker());
        document.setDeserializedDetailsContent(stored);
        document.setStatus(1);
        R7LocomotiveDocumentWizardActivity preview = start(R7LocomotiveDocumentWizardActivity.class, wizard()
                .putExtra("MODE", EditMode.Preview).putExtra("DOCUMENT", document));
        // Preview shows the vehicle stored in the document, not the default setting, and disables
        // editing of fields such as the train number.
        assertEquals("the stored vehicle is kept", "EU07-1001", text(preview, R.id.input_tractionVehicle));
        assertFalse(preview.findViewById(R.id.input_train_no).isEnabled());

        click(preview, R.id.next_button);
        // On the review page of a preview there is no save button.
        assertEquals(View.GONE, preview.findViewById(R.id.save_button).getVisibility());
        click(preview, R.id.print_button);
        // Print asks for an original or a copy. The original's content is parsed as JSON and
        // carries the stored train number and vehicle.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_original).performClick();
        idle();
        Intent print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        JsonObject content = JsonParser.parseString(print.getStringExtra("DOCUMENT_CONTENT")).getAsJsonObject();
        assertEquals("44111 EU07-1001", content.get("TrainNo").getAsString() + " "
                + content.getAsJsonArray("Locomotives").get(0).getAsJsonObject().get("No").getAsString());

        // Beginning the ride, after confirmation, adds one R7PECS document, moves the stored
        // document to status 2 and closes the preview.
        click(preview, R.id.beginRun_button);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, DocumentManager.findDocuments("R7PECS", 0).size());
        assertEquals("accepted", 2, (int) DocumentManager.findDocuments("R7PE", "CreateDate DESC").get(1).getStatus());
        assertTrue(preview.isFinishing());
    }
}
