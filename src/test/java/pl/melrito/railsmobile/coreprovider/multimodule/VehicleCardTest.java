/*
 * Opens the vehicle card, the defect list and the defect details for a vehicle number and kind,
 * with data from the server started in setUp. Loads and downloads finish asynchronously, so the
 * tests wait with StandIns.idleUntil on a shown text, child count, adapter or toast. The tests
 * check server values, status icons, document and book downloads, the train-car fault list with
 * confirm and add, and passing a tapped defect to its details page. VehicleFormsTest.text is
 * reused for activity-level lookups, and the local text helper is used for row views.
 */
package pl.melrito.railsmobile.coreprovider.multimodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.StandIns.idle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.IconIds;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.multimodule.activities.DefectDetailsActivity;
import pl.melrito.railsmobile.coreprovider.multimodule.activities.IncidentVehicleActivity;
import pl.melrito.railsmobile.coreprovider.multimodule.activities.VehicleActivity;
import pl.melrito.railsmobile.coreprovider.multimodule.activities.VehicleDefectActivity;
import pl.melrito.railsmobile.coreprovider.multimodule.models.RollingStockType;

/** J32 vehicle card, J33 defect list and details, J34 the card's fault list; on the business-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VehicleCardTest {

    @Before
    public void setUp() throws Exception {
        StandIns.register();
        StandIns.startServer();
    }

    private static <T extends Activity> T start(Class<T> type, String no, RollingStockType kind) {
        // The RollingStockType enum travels as a Serializable extra, since Java enums are
        // Serializable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("VEHICLE_NO", no).putExtra("VEHICLE_KIND", kind);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView or ListView has no child views until measured and laid out, so getChildAt
     * needs this call first.
     */
    private static void layout(ViewGroup list) {
        list.measure(0, 0);
        list.layout(0, 0, 500, 2000);
    }

    @Test
    public void vehicleCardShowsTheServersDataAndDownloadsTheDocumentAndTheBook() throws Exception {
        VehicleActivity card = start(VehicleActivity.class, "EU07-1001", RollingStockType.Locomotive);
        // Waits until the ecm field shows the server's value, which marks the card as loaded
        // before the other fields are read.
        StandIns.idleUntil(() -> "ECM Wschód".equals(VehicleFormsTest.text(card, ViewIds.ecm)));
        assertEquals("Przewoźnik PE Posiada Sprawna", VehicleFormsTest.text(card, ViewIds.owner) + " "
                + VehicleFormsTest.text(card, ViewIds.isAuthorisedStatusNameTextView) + " " + VehicleFormsTest.text(card, ViewIds.vehicleStatusNameTextView));
        // Compares the resource id the status drawable was created from with the expected icon
        // constant.
        assertEquals(IconIds.ic_vehicle_state_active,
                shadowOf(((ImageView) card.findViewById(ViewIds.statusVehicle)).getDrawable()).getCreatedFromResId());
        // Without fault configuration, the fault section stays GONE.
        assertEquals("no fault list unless configured", View.GONE, card.findViewById(ViewIds.vehicleIncidentsLayout).getVisibility());

        RecyclerView documents = card.findViewById(ViewIds.vehicleDocumentsRecyclerView);
        layout(documents);
        assertEquals("1. Świadectwo dopuszczenia SD/1001", text(documents.getChildAt(0), ViewIds.title));
        // The document's download saves "swiadectwo-EU07-1001.pdf" in the app's download folder.
        // The toast equal to that path shows the download finished.
        documents.getChildAt(0).findViewById(ViewIds.download_button).performClick();
        File downloads = card.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String document = new File(downloads, "swiadectwo-EU07-1001.pdf").getPath();
        StandIns.idleUntil(() -> document.equals(ShadowToast.getTextOfLatestToast()));
        // The book button downloads EU07-1001.pdf to the same folder, checked the same way.
        card.findViewById(ViewIds.vehicleBook).performClick();
        String book = new File(downloads, "EU07-1001.pdf").getPath();
        StandIns.idleUntil(() -> book.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void trainCarCardListsItsFaultsToConfirmAndAdd() throws Exception {
        // Both settings are needed for the train-car card to list faults that can be confirmed.
        StandIns.config("RSTTrainCarsLinkVehicleIncident", "TOLIncidentVehicleConfirm");
        VehicleActivity card = start(VehicleActivity.class, "31514665001-1", RollingStockType.TrainCar);
        ViewGroup faults = card.findViewById(ViewIds.linearLayoutItems);
        StandIns.idleUntil(() -> faults.getChildCount() == 1);
        // While faults are listed, headerLayout is GONE.
        assertEquals(View.GONE, card.findViewById(ViewIds.headerLayout).getVisibility());
        assertEquals("Uszkodzona klapa wysypowa", text(faults.getChildAt(0), ViewIds.incident_Description));

        faults.getChildAt(0).findViewById(ViewIds.action_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String realized = DocumentManager.findDocuments("IncidentVehicleRealized", null).get(0).getDetailsContent();
        // The realised document for fault 5301 by worker 101 ends with isTrainCar true, and the
        // confirmed row is removed, leaving 0 children.
        assertTrue(realized, realized.startsWith("{\"IncidentId\":5301,\"RealizedUser\":\"101\"") && realized.endsWith("\"isTrainCar\":true}"));
        assertEquals(0, faults.getChildCount());

        // For a train car, the add intent carries TRAINCAR_ID with TRAINCAR_MODE true instead of
        // LOCOMOTIVE_ID.
        card.findViewById(ViewIds.btn_add_incident_vehicle).performClick();
        Intent add = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(IncidentVehicleActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("31514665001-1 true", add.getStringExtra("TRAINCAR_ID") + " " + add.getBooleanExtra("TRAINCAR_MODE", false));
        // The replayed result adds its fault as the only row.
        shadowOf(card).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("NEW_INCIDENT",
                "{\"Id\":0,\"TrainCarId\":\"31514665001-1\",\"Description\":\"Nowa usterka\"}"));
        assertEquals("Nowa usterka", text(faults.getChildAt(0), ViewIds.incident_Description));
    }

    @Test
    public void defectListOpensTheDetailsOfTheTappedDefect() throws Exception {
        VehicleDefectActivity list = start(VehicleDefectActivity.class, "EU07-1001", RollingStockType.Locomotive);
        ListView rows = list.findViewById(ViewIds.defect_list_view);
        // Rows are laid out only after the adapter is set and holds both defects.
        StandIns.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        layout(rows);
        // The second defect's icon background must come from the inspection work-order icon.
        assertEquals("the work order type's icon", IconIds.ic_request_type_inspection,
                shadowOf(rows.getChildAt(1).findViewById(ViewIds.defect_type_icon).getBackground()).getCreatedFromResId());

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        // Builds the details activity from the exact intent the list started, so the test uses the
        // extras the tap produced.
        DefectDetailsActivity details = Robolectric.buildActivity(DefectDetailsActivity.class, open).setup().get();
        // The five header fields are joined with spaces and compared in one assertion.
        assertEquals("EU07-1001 EU07 ZN/11/2020 Usterka PU Zachód", VehicleFormsTest.text(details, ViewIds.evn) + " "
                + VehicleFormsTest.text(details, ViewIds.type) + " " + VehicleFormsTest.text(details, ViewIds.requestNo) + " "
                + VehicleFormsTest.text(details, ViewIds.defectType) + " " + VehicleFormsTest.text(details, ViewIds.workshopName));
        ListView defects = details.findViewById(ViewIds.defectTypeDetail);
        layout(defects);
        assertEquals("Nieszczelny przewód hamulcowy Wózek 1",
                text(defects.getChildAt(0), ViewIds.title) + " " + text(defects.getChildAt(0), ViewIds.subtitle1));
    }
}
