package pl.melrito.railsmobile.mrailsdocpe.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.StandIns.idle;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.R;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcDocument;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;

/**
 * J27 brake-test card wizard, J28 its list, J29 its KPH print, opened from the brake-test menu's
 * cards and the list, on the main-app and business-server stand-ins (seed: one open TOL).
 */
@RunWith(RobolectricTestRunner.class)
public class BtcTest {

    /** Spinners select as on a device (Robolectric's shortcut also reports position -1). */
    @BeforeClass
    public static void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Clearing the property after the class lets later test classes run with Robolectric's default
     * spinner behaviour.
     */
    @AfterClass
    public static void robolectricSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void setUp() throws Exception {
        StandIns.register();
        StandIns.startServer();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist before any helper looks them up.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent a tap on the brake-test menu's card (0 new card, 1 list) starts. */
    private static Intent fromMenu(int card) {
        // The menu is opened only to learn which intent a card tap fires. Callers open that intent
        // themselves, so the wizard or the list is never launched by the menu.
        BtcMenuActivity menu = open(BtcMenuActivity.class, new Intent(RuntimeEnvironment.getApplication(), BtcMenuActivity.class));
        RecyclerView cards = menu.findViewById(R.id.recycler_view);
        // A RecyclerView has no child views until it is measured and laid out, so without these
        // two calls getChildAt returns null.
        cards.measure(0, 0);
        cards.layout(0, 0, 500, 2000);
        cards.getChildAt(card).performClick();
        // Robolectric records the started intent instead of launching it. This call takes it off
        // the queue.
        return shadowOf(menu).getNextStartedActivity();
    }

    private static Intent wizardIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), BtcDocumentWizardActivity.class);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the queued main-looper work lets the click's posted effects show before the next
        // assertion.
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // setText notifies the field's watchers, and the idle then runs whatever they posted, such
        // as recomputed weights on page 2.
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Bundle step(BtcDocumentWizardActivity wizard, int key) {
        // Each wizard page is found by its title string and keeps its field values in a Bundle.
        // The tests read keys such as "allTrainWeightId" from it as strings.
        return wizard.getStep(wizard.getString(key)).getData();
    }

    /**
     * A new card whose R7 is the server's one with that number, or with null the newest local one,
     * picked through GetR7Activity.
     */
    private static BtcDocumentWizardActivity newCardFromR7(String r7No) throws Exception {
        // Card 0 of the menu starts a new card.
        BtcDocumentWizardActivity wizard = open(BtcDocumentWizardActivity.class, fromMenu(0));
        click(wizard, R.id.btn_find_r7);
        // The wizard asks for the R7 with startActivityForResult. The recorded request is opened
        // here as a real GetR7Activity.
        Intent request = shadowOf(wizard).getNextStartedActivityForResult().intent;
        GetR7Activity r7 = open(GetR7Activity.class, request);
        // With null, the local R7s are listed; otherwise the server is searched by the typed
        // number.
        if (r7No == null) {
            click(r7, R.id.choose_radio_button);
            click(r7, R.id.btn_choose_r7);
        } else {
            type(r7, R.id.input_r7No, r7No);
            click(r7, R.id.btn_find_r7);
        }
        ListView found = r7.findViewById(R.id.r7_list);
        // The list fills asynchronously, so the test idles until it has at least one row, and then
        // row 0 is tapped.
        StandIns.idleUntil(() -> found.getAdapter() != null && found.getCount() > 0);
        found.performItemClick(null, 0, 0);
        // The picker may still load the document after the tap, so the test waits for it to finish
        // rather than reading its result at once.
        StandIns.idleUntil(r7::isFinishing);
        // The result is handed back with the same request intent, so the wizard matches it to the
        // request it made.
        shadowOf(wizard).receiveResult(request, Activity.RESULT_OK, shadowOf(r7).getResultIntent());
        idle();
        return wizard;
    }

    private static Dialog picker(BtcDocumentWizardActivity wizard, String tag) {
        // Dictionary pickers are DialogFragments shown under a tag such as "Stacje". Their dialog
        // is taken from the fragment, not from ShadowDialog.
        return ((DialogFragment) wizard.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Picks the first of the test's traction vehicles offered; returns how many were offered. */
    private static int chooseVehicle(BtcDocumentWizardActivity wizard) {
        click(wizard, R.id.input_test_origin);
        // The vehicle list is a support-library AlertDialog, while the context menus below are
        // framework AlertDialogs, so each needs its own cast.
        ListView vehicles = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        vehicles.performItemClick(null, 0, 0);
        idle();
        return vehicles.getCount();
    }

    /** The titles of a row's context menu, which its action button opens. */
    private static List<String> menu(ListView list, int row, int button) {
        // The ListView only creates row views after it is measured and laid out. Each row's action
        // button then opens an AlertDialog whose adapter items are MenuItems.
        list.measure(0, 0);
        list.layout(0, 0, 500, 2000);
        list.getChildAt(row).findViewById(button).performClick();
        idle();
        ListAdapter items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> titles = new ArrayList<>();
        // Titles are collected in adapter order, so tests can compare the whole menu as its list
        // string, for example "[Podgląd, Edytuj, Drukuj KPH]".
        for (int i = 0; i < items.getCount(); i++) {
            titles.add(((MenuItem) items.getItem(i)).getTitle().toString());
        }
        return titles;
    }

    private static void pick(String title) {
        ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getTitle().toString().equals(title)) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // When no item has that exact title, the test fails with an AssertionError that carries
        // the title.
        throw new AssertionError(title);
    }

    /** Finish on the review page, the PIN of the train manager (Adam Nowak, 102), then Yes. */
    private static void submit(BtcDocumentWizardActivity wizard) {
        // On the review page, Next opens the PIN dialog instead of finishing.
        click(wizard, R.id.next_button);
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(ViewIds.input_pin)).setText("7350");
        pin.findViewById(ViewIds.btn_confirm_password).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A working copy of a card for R7 501, the first car's brake off, as the wizard saves it. */
    private static Document saveCard() {
        // The numbers are consistent with one another. The cars weigh 72 + 22 with 50 cargo on the
        // first, giving 144, and the locomotive's 80 makes 224. 65% of 224 is 145.6. The brake
        // weight is 60 + 0 + 30 = 90, and 90 / 224 gives 40.18%.
        Document card = new Document();
        card.setType("BTC");
        card.setStatus(0);
        card.setCreateBy("101");
        card.setCreateDate(new Date());
        card.setDetailsContent("{'R7Id':501,'StationName':'Poznań Franowo','IssuedPlaceName':'Poznań Franowo',"
                + "'ExecutedPlaceName':'Poznań Franowo','IssuedDate':'2020-09-10T12:00:00.000+0200',"
                + "'TestEndDateTime':'2020-09-10T07:40:00.000+0200','CreatedBy':'Adam Nowak','TestType':'S',"
                + "'TrainNo':'44101','TrainCarTestR7Locomotive':'EU07-1001','TrainManagerId':'102',"
                + "'AllTrainCarsWeight':144.0,'AllTrainWeight':224.0,'RequiredBrakeWeight':145.6,'RealBrakeWeight':90.0,"
                + "'RequiredBrakeWeightPercent':65.0,'RealBrakeWeightPercent':40.18,"
                + "'TractionVehicles':[{'No':'EU07-1001','Weight':80.0,'BrakeWeight':60.0}],'Traincars':["
                + "{'OrdinalNo':1,'TrainCarId':'31514665001-1','BrakeOff':true,'cargoWeight':50.0,'brakeWeight':0.0,'weight':72.0},"
                + "{'OrdinalNo':2,'TrainCarId':'31514665002-9','BrakeOff':false,'cargoWeight':0.0,'brakeWeight':30.0,'weight':22.0}]}");
        // The list test calls this and then finds the card in the list, so this call leaves the
        // card stored as a working copy.
        DocumentManager.setWorkStatus(card);
        // The copy carries both the JSON and the parsed BtcDocument, and it travels in the intent
        // when editCard passes it.
        card.setDeserializedDetailsContent(GsonProvider.getDefaultGson().fromJson(card.getDetailsContent(), BtcDocument.class));
        return card;
    }

    /** The wizard on that card as the list opens it for editing. */
    private static Intent editCard() {
        return wizardIntent().putExtra("MODE", EditMode.Edit).putExtra("DOCUMENT", saveCard());
    }

    private static BtcTraincar[] cars(BtcDocumentWizardActivity wizard) {
        // Page 4 keeps the cars as a JSON array under "trainCarsId". Decoding it shows each car's
        // brake state after a menu action.
        return GsonProvider.getDefaultGson().fromJson(step(wizard, R.string.btc_step4).getString("trainCarsId"), BtcTraincar[].class);
    }

    private static Intent kphPrint() {
        // Printing starts a service rather than an activity. Taking the service intent off the
        // queue means each print is checked only once.
        Intent print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("KPH_Header", print.getStringExtra("TEMPLATE"));
        return print;
    }

    @Test
    public void aCardFilledPageByPageFromAServerR7IsQueuedAfterTheManagersPin() throws Exception {
        BtcDocumentWizardActivity wizard = newCardFromR7("R7/501/2020");
        assertEquals("R7 501: Poznań Franowo - Kutno", text(wizard, R.id.input_r7));
        assertEquals("the R7's conductor", "Adam Nowak", text(wizard, R.id.input_created_by));
        click(wizard, R.id.btn_find_created_by);
        // The card's author is replaced through the "Pracownicy" dictionary picker. The test later
        // expects the picked person's name in CreatedBy.
        StandIns.pick(picker(wizard, "Pracownicy"), "Zieli", 0);
        click(wizard, R.id.btn_find_executed_place_name);
        StandIns.pick(picker(wizard, "Stacje"), "Kut", 0);
        assertEquals("Kutno", text(wizard, R.id.input_executed_place_name));
        // The R7 brings exactly one traction vehicle, and the card has none preselected until it
        // is picked here.
        assertEquals("the R7's locomotive; no default one", 1, chooseVehicle(wizard));
        assertEquals("EU07-1001", text(wizard, R.id.input_test_origin));

        click(wizard, R.id.next_button);
        // The total comes from the R7 as 144 for the cars plus 80 for the locomotive.
        assertEquals("224.00", text(wizard, R.id.input_all_train_weight));
        assertEquals("the server's percent", "65.0", text(wizard, R.id.input_required_brake_weight_percent));
        type(wizard, R.id.input_required_brake_weight_percent, "65");
        // Retyping 65 gives 0.65 × 224 = 145.6, shown with two decimals.
        assertEquals("145.60", text(wizard, R.id.input_required_brake_weight));
        type(wizard, R.id.input_brake_air_pressure, "0.5");
        click(wizard, R.id.next_button);
        assertEquals("Jan Kowalski", text(wizard, R.id.input_locomotive_driver));
        ((Spinner) wizard.findViewById(R.id.input_valid_doors_closing_system)).setSelection(0);
        idle();
        click(wizard, R.id.next_button);
        // Row 1 is the second car, and switching its brake off drops its 30 from the real brake
        // weight.
        menu(wizard.findViewById(R.id.traincars_items_list), 1, R.id.train_car_item_actions_button);
        pick("Wyłącz hamulec");
        click(wizard, R.id.next_button);
        submit(wizard);

        assertTrue(wizard.isFinishing());
        // The query is newest first. Exactly one BTC document must exist, and it must be queued
        // with status ToSend.
        List<Document> cards = DocumentManager.findDocuments("BTC", "CreateDate DESC");
        Document queued = cards.get(0);
        assertEquals(1, cards.size());
        assertEquals(Document.DocumentSendStatus.ToSend, queued.getSendStatus());
        BtcDocument card = GsonProvider.getDefaultGson().fromJson(queued.getDetailsContent(), BtcDocument.class);
        assertEquals(Integer.valueOf(501), card.getR7Id());
        assertEquals("44101", card.getTrainNo());
        assertEquals("S", card.getTestType());
        assertEquals("EU07-1001", card.getTrainCarTestR7Locomotive());
        assertEquals("Kutno", card.getExecutedPlaceName());
        assertEquals("Poznań Franowo", card.getStationName());
        assertEquals("Marek Zieliński", card.getCreatedBy());
        assertEquals(145.6, card.getRequiredBrakeWeight(), 1e-9);
        assertEquals("60 + 58, the second car's 30 off", 118.0, card.getRealBrakeWeight(), 1e-9);
        assertEquals(0.5, card.getBrakeAirPressure(), 1e-9);
        assertTrue(card.getValidDoorsClosingSystem());
        // No page in this flow sets the other-device check, so it stays null.
        assertNull(card.getValidOtherDevice());
        assertEquals("102", card.getTrainManagerId());
        assertTrue(card.getTraincars().get(1).getBrakeOff());
    }

    @Test
    public void withoutExactlyOneOpenTakeOverTheWizardClosesWithItsMessage() {
        // A second open take-over is added next to the seeded one, so the wizard finds more than
        // one.
        Document second = new Document();
        second.setType("TOL");
        second.setStatus(0);
        second.setCreateBy("101");
        second.setCreateDate(new Date());
        second.setDetailsContent("{}");
        DocumentManager.setWorkStatus(second);
        String message = "Nie można utworzyć karty próby hamulca: wymagany jest dokładnie jeden otwarty dokument przejęcia lokomotywy";
        // The wizard refuses in its first lifecycle steps: it is already finishing once setup()
        // returns, and it shows the toast.
        assertTrue(open(BtcDocumentWizardActivity.class, wizardIntent()).isFinishing());
        assertEquals(message, ShadowToast.getTextOfLatestToast());

        // Both documents are given status 1 before the wizard is opened again, and it refuses
        // again with the same message.
        DocumentManager.updateStatus(second.getLocalId(), 1);
        DocumentManager.updateStatus("5d0f3c9e-2b7a-4c61-9a43-7f1e2d6b8c10", 1);
        // Resetting the toast record makes the next assertion check a toast from the second open,
        // not the one left by the first.
        ShadowToast.reset();
        assertTrue(open(BtcDocumentWizardActivity.class, wizardIntent()).isFinishing());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListPreviewsEditsOnlyWorkCopiesAndPrintsTheKph() throws Exception {
        saveCard();
        BtcListActivity list = open(BtcListActivity.class, fromMenu(1));
        ListView rows = list.findViewById(R.id.btc_document_list_view);
        // A working copy offers preview, edit and KPH print in that order.
        assertEquals("[Podgląd, Edytuj, Drukuj KPH]", menu(rows, 0, R.id.r7_item_actions_button).toString());
        pick("Drukuj KPH");
        Intent print = kphPrint();
        assertEquals("Drukowanie KPH-501", print.getStringExtra("NAME_OF_WORK"));
        JsonObject rowsOfPrint = JsonParser.parseString(print.getStringExtra("DOCUMENT_CONTENT")).getAsJsonObject();
        // The print content holds car rows under Row1Traincars. The first car's row number is
        // checked as it is formatted, leading space included.
        assertEquals("the first car's brake off", " 5",
                rowsOfPrint.getAsJsonArray("Row1Traincars").get(0).getAsJsonObject().get("RowNo").getAsString());

        menu(rows, 0, R.id.r7_item_actions_button);
        pick("Podgląd");
        Intent preview = shadowOf(list).getNextStartedActivityForResult().intent;
        // Preview is also started for a result, with EditMode.Preview in the "MODE" extra.
        assertEquals(EditMode.Preview, preview.getSerializableExtra("MODE"));
        BtcDocumentWizardActivity wizard = open(BtcDocumentWizardActivity.class, preview);
        assertEquals("44101", text(wizard, R.id.input_train_no));
        // In preview, the fields show the card's values but cannot be edited.
        assertFalse(wizard.findViewById(R.id.input_train_no).isEnabled());
        // Four Next clicks reach the review page, where preview hides Save but still offers the
        // KPH print.
        for (int page = 0; page < 4; page++) {
            click(wizard, R.id.next_button);
        }
        assertEquals(View.GONE, wizard.findViewById(R.id.save_button).getVisibility());
        click(wizard, R.id.print_button);
        assertEquals("Drukowanie KPH-501", kphPrint().getStringExtra("NAME_OF_WORK"));

        menu(rows, 0, R.id.r7_item_actions_button);
        pick("Edytuj");
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(EditMode.Edit, edit.getSerializableExtra("MODE"));
        wizard = open(BtcDocumentWizardActivity.class, edit);
        for (int page = 0; page < 4; page++) {
            click(wizard, R.id.next_button);
        }
        // In edit mode, the PIN and confirmation finish the wizard with RESULT_OK.
        submit(wizard);
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        // Handing the result back makes the list show the card as queued, which drops the Edytuj
        // entry.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, shadowOf(wizard).getResultIntent());
        assertEquals("queued: no more editing", "[Podgląd, Drukuj KPH]",
                menu(list.findViewById(R.id.btc_document_list_view), 0, R.id.r7_item_actions_button).toString());
        // Still one card: editing replaced the working copy instead of adding a new one.
        assertEquals(1, DocumentManager.findDocuments("BTC", "CreateDate DESC").size());
    }

    /** Page 2 recomputes the other weights and percents from each edited one. */
    @Test
    public void weightsAndPercentsFollowTheEditedValue() {
        // The controller is kept so the wizard can be recreated at the end.
        ActivityController<BtcDocumentWizardActivity> controller = Robolectric.buildActivity(BtcDocumentWizardActivity.class, editCard()).setup();
        BtcDocumentWizardActivity wizard = controller.get();
        click(wizard, R.id.next_button);
        // Raising the car weight from 144 to 154 adds the difference of 10 to the train total: 224
        // becomes 234.
        type(wizard, R.id.input_all_traincars_weight, "154");
        assertEquals("224 + 10", "234.00", text(wizard, R.id.input_all_train_weight));
        // An empty car weight is not taken as zero. The total stays at 234.
        type(wizard, R.id.input_all_traincars_weight, "");
        assertEquals("a cleared amount keeps the total", "234.00", text(wizard, R.id.input_all_train_weight));
        // Typing 154 again adds nothing more: the real percent is 90 / 234 = 38.46 and the
        // required weight is 0.65 × 234 = 152.10.
        type(wizard, R.id.input_all_traincars_weight, "154");
        assertEquals("90 of 234", "38.46", text(wizard, R.id.input_real_brake_weight_percent));
        assertEquals("65% of 234", "152.10", text(wizard, R.id.input_required_brake_weight));
        // 117 / 234 gives exactly 50.00%.
        type(wizard, R.id.input_real_brake_weight, "117");
        assertEquals("50.00", text(wizard, R.id.input_real_brake_weight_percent));
        // 0.70 × 234 = 163.80.
        type(wizard, R.id.input_required_brake_weight_percent, "70");
        assertEquals("163.80", text(wizard, R.id.input_required_brake_weight));
        // The page bundle holds the same formatted strings that are shown on screen.
        Bundle weights = step(wizard, R.string.btc_step2);
        assertEquals("234.00", weights.getString("allTrainWeightId"));
        assertEquals("163.80", weights.getString("requiredBrakeWeightId"));
        // recreate() imitates a rotation. The typed car weight survives in the page's saved data.
        assertEquals("a rotation keeps the edits", "154",
                step(controller.recreate().get(), R.string.btc_step2).getString("allTrainCarsWeightId"));
    }

    /** Brake on takes the car's brake weight from the dictionary: full when loaded, else empty. */
    @Test
    public void brakeOffAndOnMarkTheCarAndRecomputeTheMasses() {
        BtcDocumentWizardActivity wizard = open(BtcDocumentWizardActivity.class, editCard());
        // Three Next clicks reach the cars page.
        for (int page = 0; page < 3; page++) {
            click(wizard, R.id.next_button);
        }
        ListView list = wizard.findViewById(R.id.traincars_items_list);
        // A car whose brake is off offers only the switch-on entry and shows the warning icon.
        assertEquals("[Włącz hamulec]", menu(list, 0, R.id.train_car_item_actions_button).toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.warning_icon).getVisibility());
        pick("Włącz hamulec");
        // The first car carries 50 of cargo, so the dictionary's loaded brake weight of 58
        // applies.
        assertEquals("loaded", 58.0, cars(wizard)[0].getBrakeWeight(), 1e-9);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.warning_icon).getVisibility());
        Bundle weights = step(wizard, R.string.btc_step2);
        // The real brake weight becomes 60 + 58 + 30 = 148, and its percent is 148 / 224. The
        // required weight stays at 65% of 224.
        assertEquals("148.0", weights.getString("realBrakeWeightId"));
        assertEquals(100.0 * 148 / 224, Double.parseDouble(weights.getString("realBrakeWeightPercentId")), 1e-9);
        assertEquals("65% of 224", 145.6, Double.parseDouble(weights.getString("requiredBrakeWeightId")), 1e-9);

        // A braked car offers only the switch-off entry. Turning the second car off leaves 148 −
        // 30 = 118.
        assertEquals("[Wyłącz hamulec]", menu(list, 1, R.id.train_car_item_actions_button).toString());
        pick("Wyłącz hamulec");
        assertTrue(cars(wizard)[1].getBrakeOff());
        assertEquals("118.0", step(wizard, R.string.btc_step2).getString("realBrakeWeightId"));
        menu(list, 1, R.id.train_car_item_actions_button);
        pick("Włącz hamulec");
        // The second car has no cargo, so switching its brake back on takes the empty weight of
        // 30.
        assertEquals("empty", 30.0, cars(wizard)[1].getBrakeWeight(), 1e-9);
    }

    /** The required percent comes from DOC/GetRequiredBrakeWeightPercent for the R7's id. */
    @Test
    public void anR7WithoutARequiredPercentOnTheServerIsReported() throws Exception {
        BtcDocumentWizardActivity wizard = newCardFromR7("R7/502/2020");
        // The missing percent is reported only by this toast, and the percent field stays unset.
        StandIns.idleUntil(() -> "Nie znaleziono wymaganego procentu masy hamującej".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(step(wizard, R.string.btc_step2).getString("requiredBrakeWeightPercentId"));
        // The R7's server id is still stored on page 1, as a string.
        assertEquals("502", step(wizard, R.string.btc_step1).getString("r7Id"));
    }

    /** A local R7 has no server id: the card keeps its local id and saves without an R7 id. */
    @Test
    public void aCardOfALocalR7IsSavedAsAWorkingCopy() throws Exception {
        // With null, the newest local R7 is picked.
        BtcDocumentWizardActivity wizard = newCardFromR7(null);
        assertEquals("R7: Zduńska Wola Karsznice - Poznań Franowo", text(wizard, R.id.input_r7));
        chooseVehicle(wizard);
        click(wizard, R.id.next_button);
        type(wizard, R.id.input_required_brake_weight_percent, "50");
        // Pages 1 to 3 are already reached, so three more Next clicks lead to the review page.
        for (int page = 1; page < 4; page++) {
            click(wizard, R.id.next_button);
        }
        // Save, unlike the Next on the review page, stores the card as a working copy without
        // asking for a PIN.
        click(wizard, R.id.save_button);

        assertTrue(wizard.isFinishing());
        Document saved = DocumentManager.findDocuments("BTC", "CreateDate DESC").get(0);
        assertEquals(Document.DocumentSendStatus.Work, saved.getSendStatus());
        BtcDocument card = GsonProvider.getDefaultGson().fromJson(saved.getDetailsContent(), BtcDocument.class);
        assertNull(card.getR7Id());
        // Without a server id, the card keeps the R7's local id.
        assertEquals("R7-L-2", card.getR7MobileId());
        // The required weight is 0.5 × 80 = 40, so only the locomotive's weight counts toward the
        // total here.
        assertEquals("50% of the locomotive's 80", 40.0, card.getRequiredBrakeWeight(), 1e-9);
    }
}
