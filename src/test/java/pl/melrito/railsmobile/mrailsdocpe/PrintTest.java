/*
 * Covers the R7 and KPH print paths, the ride begin and end status documents, brake mass
 * calculation and several list adapters, working on the seeded R7 documents and on cars and
 * locomotives built in the test. Print tests call the print helpers, then read back the single
 * service intent they start and parse its DOCUMENT_CONTENT JSON. seededR7 reads a seeded document
 * through DocumentManager and attaches its parsed R7 content, so every test starts from the stored
 * JSON. The car and locomotive helpers build rows with fixed lengths, axles and owner, so the
 * expected totals can be worked out from the counts in each case.
 */
package pl.melrito.railsmobile.mrailsdocpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.ThineWorker;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.dto.info.PlanerTask;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.mrailsdocpe.adapters.BtcDocumentAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.BtcTraincarAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.DocumentAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.LocomotiveAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.ThineWorkerAdapter;
import pl.melrito.railsmobile.mrailsdocpe.adapters.TrainCarAdapter;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcDocument;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcMass;
import pl.melrito.railsmobile.mrailsdocpe.dto.BtcTraincar;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7DocumentPrint;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Locomotive;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7TrainCar;
import pl.melrito.railsmobile.mrailsdocpe.helpers.R7StatusDocumentHelper;
import pl.melrito.railsmobile.mrailsdocpe.print.KphPrintHelper;
import pl.melrito.railsmobile.mrailsdocpe.print.R7PrintDialog;

/** J19 R7 print, J18 ride begin/end, J29 KPH print and brake masses, the R7 list row; on the seeded documents. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    /**
     * Runs before every test method, so each test calls StandIns.register first.
     */
    @Before
    public void setUp() {
        StandIns.register();
    }

    /** The seeded local R7 with that LocalId, read as R7ListActivity reads it. */
    private static Document seededR7(String localId) {
        // Each call reads the document again from DocumentManager, so the status test can see
        // changes written in between.
        for (Document document : DocumentManager.findDocuments("R7PE", "CreateDate DESC")) {
            if (document.getLocalId().equals(localId)) {
                // The stored details are JSON text and are parsed here, so callers get a fresh
                // R7Document each time.
                document.setDeserializedDetailsContent(GsonProvider.getDefaultGson()
                        .fromJson(document.getDetailsContent(), R7Document.class));
                return document;
            }
        }
        // The message is the missing LocalId.
        throw new AssertionError(localId);
    }

    private static Intent printIntent() {
        // Takes the next started service, so each print step in a test consumes exactly one
        // intent, in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("pl.melrito.railsmobile.services.PrinterService", intent.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), intent.getStringExtra("PACKAGE"));
        return intent;
    }

    private static JsonObject content(Intent intent) {
        return JsonParser.parseString(intent.getStringExtra("DOCUMENT_CONTENT")).getAsJsonObject();
    }

    /** A car as the train-car form fills it (cargo 0 marks an empty wagon). */
    private static R7TrainCar car(int ordinalNo, double weight, Double cargo, double brake, boolean passive) {
        // The car number is 3151466500 followed by the ordinal, so car 4 is 31514665004, as the
        // KPH assertions expect.
        R7TrainCar car = new R7TrainCar();
        car.setOrdinalNo(ordinalNo);
        car.setNo("3151466500" + ordinalNo);
        car.setLength(14.0);
        car.setWeight(weight);
        car.setCargoWeight(cargo);
        car.setBrakeWeight(brake);
        car.setAxisQty(4);
        car.setOwnerId("PKPC");
        car.setCountryCode("PL");
        car.setIsPassiveLocomotive(passive);
        return car;
    }

    /**
     * A null weight lets the totals and mass tests show that a locomotive without weight adds
     * nothing to the gross weight.
     */
    private static R7Locomotive locomotive(Double weight, double brake) {
        R7Locomotive locomotive = new R7Locomotive();
        locomotive.setNo("EU07-1001");
        locomotive.setOrdinalNo(1);
        locomotive.setWeight(weight);
        locomotive.setBrakeWeight(brake);
        locomotive.setLength(15.9);
        locomotive.setLocDriverId("101");
        return locomotive;
    }

    @Test
    public void r7PrintSendsTheChosenFormatWithThePreparedDocument() {
        R7Document r7 = (R7Document) seededR7("R7-L-1").getDeserializedDetailsContent();
        // The task id becomes part of the print job name, here R7-4711.
        r7.setPlanerTaskId(4711);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        R7PrintDialog.printDocument(r7, activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btn_original).performClick();
        // Choosing a format queues the service start on the main looper, so the looper is drained
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = printIntent();
        assertEquals("R7_Header2", intent.getStringExtra("TEMPLATE"));
        assertEquals("Drukowanie R7-4711", intent.getStringExtra("NAME_OF_WORK"));
        // R7 is printed landscape, the default true is used so a missing extra would fail.
        assertFalse(intent.getBooleanExtra("PRINT_AS_PORTRAIT", true));
        JsonObject json = content(intent);
        assertEquals("Oryginał", json.get("printType").getAsString());
        assertEquals("44111", json.get("TrainNo").getAsString());
        assertEquals("Poznań Franowo", json.get("fromStationName").getAsString());
        assertEquals("Zduńska Wola Karsznice", json.get("toStationName").getAsString());
        assertEquals("driver's section", "Sekcja Poznań", json.get("driverCenterName").getAsString());
        assertEquals(6, json.getAsJsonArray("LocomotivesToPrint").size());
        assertEquals(25, json.getAsJsonArray("TrainCarsToPrintOnFirstPage").size());
        assertEquals(2, json.get("PageCount").getAsInt());
        // The seeded document's one locomotive and its cars give these totals; lengths add to 29.9
        // and brake weights to 118.
        assertEquals(29.9, json.get("TotalLength").getAsDouble(), 1e-9);
        assertEquals(118.0, json.get("TotalBrakeWeight").getAsDouble(), 1e-9);
        assertEquals(152.0, json.get("TotalGrossWeight").getAsDouble(), 1e-9);
        assertEquals("0/1", json.get("EmptyAndFullCount").getAsString());
        assertFalse(dialog.isShowing());
        // The print works on its own copy, so the document keeps a single locomotive while the
        // print shows six rows.
        assertEquals("the source document is not padded", 1, r7.getLocomotives().size());

        // The dialog closed after the first choice, so a second print opens a new one; the Copy
        // button changes only printType.
        R7PrintDialog.printDocument(r7, activity);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_copy).performClick();
        assertEquals("Kopia", content(printIntent()).get("printType").getAsString());
    }

    /** Rows: locomotives padded to 6, cars to 25 (31 past 25) and a 31-row second page; totals; full/empty counts. */
    @Test
    public void r7PrintPadsRowsAndCountsFullAndEmptyCars() {
        // Each case is car count, first-page rows, page count and second-page rows, with 0 meaning
        // no second page.
        int[][] cases = {{10, 25, 2, 0}, {28, 31, 3, 31}, {40, 31, 3, 31}};
        for (int[] c : cases) {
            R7Document r7 = new R7Document();
            r7.setFromStationId("33605");
            r7.setToStationId("74310");
            r7.setLocomotives(new ArrayList<>(Arrays.asList(locomotive(80.0, 60.0), locomotive(null, 40.0))));
            List<R7TrainCar> cars = new ArrayList<>();
            // Cars cycle through four kinds by i % 4: 1 loaded with 40, 2 cargo 0, 3 passive
            // locomotive, 0 no cargo, so only the first kind counts as loaded.
            for (int i = 1; i <= c[0]; i++) {
                // loaded, empty (cargo 0), passive locomotive, empty (no cargo)
                cars.add(car(i, 20.0, i % 4 == 1 ? (Double) 40.0 : i % 4 == 2 ? (Double) 0.0 : null, 10.0, i % 4 == 3));
            }
            r7.setTrainCars(cars);
            // The R7 is turned into an R7DocumentPrint by a Gson round trip, the same way its JSON
            // would be read for printing.
            R7DocumentPrint print = GsonProvider.getDefaultGson()
                    .fromJson(GsonProvider.getDefaultGson().toJson(r7), R7DocumentPrint.class);
            print.prepareData();

            assertEquals(6, print.getLocomotivesToPrint().size());
            // Padding rows are numbered on from the real locomotives, so the sixth row has ordinal
            // 6.
            assertEquals(6, print.getLocomotivesToPrint().get(5).getOrdinalNo());
            assertEquals(c[1], print.getTrainCarsToPrintOnFirstPage().size());
            assertEquals(c[2], print.getPageCount());
            if (c[3] == 0) {
                assertNull(print.getTrainCarsToPrintOnSecondPage());
            } else {
                assertEquals(c[3], print.getTrainCarsToPrintOnSecondPage().size());
                // With more than 25 cars the first page holds 31 rows and the second page
                // continues at 32, so its last row is 62.
                assertEquals(62, print.getTrainCarsToPrintOnSecondPage().get(30).getOrdinalNo());
            }
            // Cars with i % 4 == 1 are loaded, so loaded is c/4 rounded up; for 10 cars that is i
            // = 1, 5 and 9, giving 3.
            int loaded = (c[0] + 3) / 4;
            // Lengths are 2 × 15.9 for the locomotives plus 14 per car; for 10 cars 31.8 + 140 =
            // 171.8.
            assertEquals(31.8 + 14.0 * c[0], print.getTotalLength(), 1e-9);
            assertEquals(100.0 + 10.0 * c[0], print.getTotalBrakeWeight(), 1e-9);
            assertEquals(40.0 * loaded, print.getTotalCargoWeight(), 1e-9);
            // Gross counts only the 80 of the weighed locomotive, 20 per car and 40 per loaded
            // car; for 10 cars 80 + 200 + 120 = 400.
            assertEquals(80.0 + 20.0 * c[0] + 40.0 * loaded, print.getTotalGrossWeight(), 1e-9);
            // The loaded count comes first: 10 cars give 3/7, and axle counts at 4 per car give
            // 12/28.
            assertEquals(loaded + "/" + (c[0] - loaded), print.getEmptyAndFullCount());
            assertEquals(4 * loaded + "/" + 4 * (c[0] - loaded), print.getEmptyAndFullAxisCount());
        }
    }

    @Test
    public void beginAndEndRideQueueAStatusDocumentAndSetTheR7Status() {
        Document document = seededR7("R7-L-1");
        // Accepting the ride queues a status document of type R7PECS and sets the R7 status to 2.
        R7StatusDocumentHelper.saveAcceptedStatus(document.getLocalId(), "9001", 4711);
        List<Document> sent = DocumentManager.findDocuments("R7PECS", "CreateDate");
        assertEquals(1, sent.size());
        assertEquals(Document.DocumentSendStatus.ToSend, sent.get(0).getSendStatus());
        // CreateBy and WorkerId are both 101 though only the R7 ids and task id are passed in.
        assertEquals("101", sent.get(0).getCreateBy());
        JsonObject status = JsonParser.parseString(sent.get(0).getDetailsContent()).getAsJsonObject();
        assertEquals("R7-L-1", status.get("DocumentR7LocalId").getAsString());
        assertEquals("9001", status.get("DocumentR7Id").getAsString());
        assertEquals("101", status.get("WorkerId").getAsString());
        assertEquals(4711, status.get("TaskId").getAsInt());
        assertTrue(status.get("StartStatus").getAsBoolean());
        assertEquals(2, (int) seededR7("R7-L-1").getStatus());

        // Ending the ride queues a second status document with StartStatus false and sets the R7
        // status to 3.
        R7StatusDocumentHelper.saveRejectedStatus(document.getLocalId(), "9001", 4711);
        sent = DocumentManager.findDocuments("R7PECS", 0);
        assertEquals(2, sent.size());
        assertFalse(JsonParser.parseString(sent.get(1).getDetailsContent()).getAsJsonObject().get("StartStatus").getAsBoolean());
        assertEquals(3, (int) seededR7("R7-L-1").getStatus());
        assertEquals("the other R7 untouched", 0, (int) seededR7("R7-L-2").getStatus());
    }

    @Test
    public void kphPrintSendsThePreparedRowsWithBrakeOffAndDoorMarks() {
        BtcDocument btc = new BtcDocument();
        btc.setR7Id(9001);
        List<BtcTraincar> traincars = new ArrayList<>();
        // Car 2 has cargo 0 and a lower brake weight; the others are loaded and alike.
        for (R7TrainCar r7Car : Arrays.asList(car(1, 20.0, 40.0, 30.0, false), car(2, 20.0, 0.0, 18.0, false),
                car(3, 20.0, 40.0, 30.0, false), car(4, 20.0, 40.0, 30.0, false))) {
            BtcTraincar traincar = new BtcTraincar();
            traincar.createFromR7TrainCar(r7Car);
            traincars.add(traincar);
        }
        // Car 2 has its brake off, car 3 the closed doors device, car 4 both, so each mark appears
        // once in the rows.
        traincars.get(1).setBrakeOff(true);
        traincars.get(2).setInnvactiveClosedDoorsDevice(true);
        traincars.get(3).setBrakeOff(true);
        traincars.get(3).setInnvactiveClosedDoorsDevice(true);
        btc.setTraincars(traincars);

        KphPrintHelper.printKph(btc);

        Intent intent = printIntent();
        assertEquals("KPH_Header", intent.getStringExtra("TEMPLATE"));
        assertEquals("Drukowanie KPH-9001", intent.getStringExtra("NAME_OF_WORK"));
        assertTrue(intent.getBooleanExtra("PRINT_AS_PORTRAIT", false));
        JsonObject json = content(intent);
        // The KPH content keeps null fields as JSON nulls instead of dropping them.
        assertTrue("nulls are kept", json.has("DangerousLoad") && json.get("DangerousLoad").isJsonNull());
        JsonArray row1 = json.getAsJsonArray("Row1Traincars");
        assertEquals(30, row1.size());
        assertEquals(30, json.getAsJsonArray("Row2Traincars").size());
        // A brake-off car shows 5 in place of its row number and a closed doors device shows N;
        // the fifth and sixth entries are padding rows keeping their own numbers, each
        // right-aligned to two places.
        String[] marks = {" 1", " 5", " N", "5N", " 5", " 6"};
        for (int i = 0; i < marks.length; i++) {
            assertEquals(marks[i], row1.get(i).getAsJsonObject().get("RowNo").getAsString());
        }
        // Each of the two row lists holds 30 rows, so the second one starts at row 31.
        assertEquals("31", json.getAsJsonArray("Row2Traincars").get(0).getAsJsonObject().get("RowNo").getAsString());
        JsonObject first = row1.get(0).getAsJsonObject().getAsJsonObject("Traincar");
        assertEquals("PKPC", first.get("OwnerId").getAsString());
        // The country code is left-padded to five characters.
        assertEquals("   PL", first.get("RegistrationCountry").getAsString());
        JsonArray withFive = json.getAsJsonArray("TraincarsWithFive");
        // Only the brake-off cars, rows 2 and 4, are listed here under their real row numbers,
        // with the first one flagged as the first row.
        assertEquals(12, withFive.size());
        assertEquals(" 2", withFive.get(0).getAsJsonObject().get("RowNo").getAsString());
        assertTrue(withFive.get(0).getAsJsonObject().get("IsFirstRow").getAsBoolean());
        assertEquals(" 4", withFive.get(1).getAsJsonObject().get("RowNo").getAsString());
        // Car 4 is the last car with its brake off, car 3 the one before the last and car 2 the
        // one behind the second.
        assertEquals("31514665004", json.getAsJsonObject("TrainCarLastWithTurnOffBrake").get("TrainCarId").getAsString());
        assertEquals("31514665003", json.getAsJsonObject("TrainCarBeforeLast").get("TrainCarId").getAsString());
        assertEquals("31514665002", json.getAsJsonObject("TrainCarBehindSecund").get("TrainCarId").getAsString());
    }

    @Test
    public void brakeMassesAndPercent() {
        // The second locomotive has no weight and zero brake weight, so it adds to neither total.
        List<R7Locomotive> locomotives = Arrays.asList(locomotive(80.0, 60.0), locomotive(null, 0.0));
        BtcMass mass = KphPrintHelper.calculateMass(Arrays.asList(car(1, 20.0, 40.0, 30.0, false),
                car(2, 22.0, null, 18.0, false), car(3, 80.0, 5.0, 42.0, true)), locomotives);
        // Cars weigh 20 + 40, 22 with no cargo and 80 for the passive locomotive whose cargo of 5
        // is ignored: 60 + 22 + 80 = 162.
        assertEquals("passive locomotive carries no cargo", 162.0, mass.AllTrainCarsWeightX, 1e-9);
        assertEquals(242.0, mass.AllTrainsWeightX, 1e-9);
        // Brake weights 30 + 18 + 42 from the cars and 60 from the first locomotive give 150,
        // about 61.98 % of 242.
        assertEquals(150.0, mass.AllRealBrakeWeightX, 1e-9);
        assertEquals(100.0 * 150 / 242, mass.RealBrakeWeightPercent, 1e-9);
        // With no cars only the first locomotive counts: 60 of 80 is 75 %.
        assertEquals("no cars", 75.0, KphPrintHelper.calculateMass(null, locomotives).RealBrakeWeightPercent, 1e-9);
        assertEquals("no weight, no division", 0.0,
                KphPrintHelper.calculateMass(null, new ArrayList<R7Locomotive>()).RealBrakeWeightPercent, 0);

        BtcTraincar braked = new BtcTraincar();
        braked.createFromR7TrainCar(car(1, 20.0, 40.0, 30.0, false));
        BtcTraincar off = new BtcTraincar();
        off.createFromR7TrainCar(car(2, 20.0, 40.0, 30.0, false));
        off.setBrakeOff(true);
        BtcTraincar unknown = new BtcTraincar();
        unknown.setTrainCarId("33517880123-4");
        mass = KphPrintHelper.calculateMassFromTraincars(new BtcTraincar[]{braked, off, unknown}, locomotives);
        // The braked and brake-off cars weigh 60 each and the car with only an id weighs 0, so
        // cars give 120 and the train 200.
        assertEquals("missing weights count as 0", 120.0, mass.AllTrainCarsWeightX, 1e-9);
        assertEquals("brake off adds no brake weight", 90.0, mass.AllRealBrakeWeightX, 1e-9);
        // The brake-off car adds no brake weight, so 30 + 60 = 90 of 200 is 45 %.
        assertEquals(45.0, mass.RealBrakeWeightPercent, 1e-9);
    }

    /** A recycled R7 list row takes the colours and task name of its new document only. */
    @Test
    public void r7ListRowsDropTheColoursAndTaskOfTheirLastDocument() {
        Document accepted = seededR7("R7-L-1");
        // Status 2 with a planned task is what gives the task cell its coloured background below.
        accepted.setStatus(2);
        PlanerTask task = new PlanerTask();
        task.setTaskNumber(12);
        ((R7Document) accepted.getDeserializedDetailsContent()).setPlanerTaskId(4711);
        ((R7Document) accepted.getDeserializedDetailsContent()).setPlanerTask(task);
        ((R7Document) accepted.getDeserializedDetailsContent()).setFreeLocomotive(true);
        Document plain = seededR7("R7-L-2");
        HashMap<String, Station> stations = new HashMap<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DocumentAdapter adapter = new DocumentAdapter(activity, new Document[]{accepted, plain}, stations);

        View row = adapter.getView(0, null, null);
        TextView taskName = row.findViewById(R.id.planer_task_id);
        assertEquals("12", taskName.getText().toString());
        // The colour is compared as a full ARGB int, so the background must be a ColorDrawable.
        assertEquals(0xFFFFA500, ((ColorDrawable) taskName.getBackground()).getColor());

        // Passing the first row back as convertView makes the adapter rebind the same view to the
        // second document.
        assertTrue("recycled", row == adapter.getView(1, row, null));
        assertEquals("", taskName.getText().toString());
        // Every cell the first document coloured is reset to colour 0, and the task text is
        // cleared because R7-L-2 has no task.
        assertEquals(0, ((ColorDrawable) taskName.getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) row.findViewById(R.id.date).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) row.findViewById(R.id.train_no).getBackground()).getColor());
        assertEquals("44115", ((TextView) row.findViewById(R.id.train_no)).getText().toString());
    }

    /** The wizards' and BTC list's rows: dictionary subtitles, warning icons, read-only BTC cars without menu. */
    @Test
    public void wizardAndBtcRowsShowTheirItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        R7Document r7 = (R7Document) seededR7("R7-L-1").getDeserializedDetailsContent();
        View row = new TrainCarAdapter(activity, r7.getTrainCars().toArray(new R7TrainCar[0])).getView(0, null, null);
        assertEquals("1.", text(row, R.id.train_car_item_order_no));
        // The subtitle joins the car number, E and the series with slashes.
        assertEquals("315146650011/E/Eaos", text(row, R.id.train_car_item_consignment_note));
        assertEquals("incomplete car", View.VISIBLE, row.findViewById(R.id.warning_icon).getVisibility());
        row = new LocomotiveAdapter(activity, r7.getLocomotives().toArray(new R7Locomotive[0])).getView(0, null, null);
        assertEquals("EU07", text(row, R.id.traction_vehicle_series));

        BtcTraincar braked = new BtcTraincar();
        braked.createFromR7TrainCar(r7.getTrainCars().get(0));
        // The false flag makes the BTC car list read-only, which hides the row's action menu and
        // its warning icon.
        row = new BtcTraincarAdapter(activity, new BtcTraincar[]{braked}, false).getView(0, null, null);
        assertEquals("315146650011/E/Eaos", text(row, R.id.train_car_type));
        assertEquals(View.GONE, row.findViewById(R.id.train_car_item_actions_button).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.warning_icon).getVisibility());

        ThineWorkerAdapter trainees = new ThineWorkerAdapter(activity, new ThineWorker[0]);
        // setWorkers replaces the adapter's empty starting array, so the row at position 0 exists
        // only after this call.
        trainees.setWorkers(new ThineWorker[]{DictionaryRepository.findWorkerById("102").toThineWorker()});
        assertEquals("Nowak.", text(trainees.getView(0, null, null), R.id.last_name));

        BtcDocument btc = new BtcDocument();
        btc.setIssuedPlaceName("Poznań Franowo");
        btc.setTrainNo("44111");
        Document document = new Document();
        document.setDeserializedDetailsContent(btc);
        row = new BtcDocumentAdapter(activity, new Document[]{document}).getView(0, null, null);
        assertEquals("Poznań Franowo", text(row, R.id.issued_place_name));
        // A BTC document with no cars shows a car count of 0.
        assertEquals("0", text(row, R.id.train_count));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
