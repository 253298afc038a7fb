/*
 * Starts the fault list and fault form activities with the intent extras the main app would send.
 * It checks listing, confirming a fault as realised, adding a fault through an activity result,
 * refreshing after the provider changes, and saving the form. StandIns.config switches on named
 * settings before an activity is started. Queued documents are read back through
 * DocumentManager.findDocuments, and provider change notifications are counted through the shadow
 * content resolver.
 */
package pl.melrito.railsmobile.coreprovider.multimodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.StandIns.idle;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.multimodule.activities.IncidentVehicleActivity;
import pl.melrito.railsmobile.coreprovider.multimodule.activities.IncidentVehicleListActivity;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

/** J34 fault list with confirm-realised, J35 adding a fault; started as the main app starts them. */
@RunWith(RobolectricTestRunner.class)
public class FaultsTest {

    @Before
    public void setUp() {
        StandIns.register();
    }

    /**
     * Puts a single string extra on the intent and runs the activity through setup(), so onCreate
     * through onResume have run when it returns.
     */
    static <T extends Activity> T start(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void faultListConfirmsTheTappedFaultAndShowsAnAddedOne() {
        // Enabled before the list starts, so the rows offer a confirm action.
        StandIns.config("TOLIncidentVehicleConfirm");
        IncidentVehicleListActivity list = start(IncidentVehicleListActivity.class, "LOCOMOTIVE_ID", "EU07-1002");
        ListView rows = list.findViewById(ViewIds.items_list_view);
        // The list shows two faults for EU07-1002.
        assertEquals(2, rows.getCount());

        // the list view recycles the first fault's row for the second one
        View row = rows.getAdapter().getView(1, rows.getAdapter().getView(0, null, rows), rows);
        assertEquals("Pęknięta szyba boczna", text(row, ViewIds.incident_Description));
        // The row's action button opens an AlertDialog. Its positive button confirms the fault.
        row.findViewById(ViewIds.action_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming queues one IncidentVehicleRealized document. Its JSON carries the fault's
        // IncidentId 5202 and the worker "101" as RealizedUser, and 101 is also the document's
        // creator.
        Document realized = DocumentManager.findDocuments("IncidentVehicleRealized", null).get(0);
        assertTrue(realized.getDetailsContent(), realized.getDetailsContent().contains("\"IncidentId\":5202,\"RealizedUser\":\"101\""));
        assertEquals("101", realized.getCreateBy());
        assertEquals("Dokument zapisano do wysłania", ShadowToast.getTextOfLatestToast());
        // Exactly one provider notification is sent for the queued document.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getNotifiedUris().size());
        // The confirmed fault leaves the adapter, so the count drops from 2 to 1.
        assertEquals(1, rows.getAdapter().getCount());

        // The add button starts IncidentVehicleActivity for a result and passes the same
        // LOCOMOTIVE_ID.
        list.findViewById(ViewIds.addItemButton).performClick();
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(IncidentVehicleActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("EU07-1002", add.getStringExtra("LOCOMOTIVE_ID"));
        // Replays the form's OK result with a NEW_INCIDENT JSON. The list grows back to 2, and the
        // new fault sorts to the top.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("NEW_INCIDENT",
                "{\"Id\":0,\"LocomotiveId\":\"EU07-1002\",\"CreateDate\":\"2020-09-11T07:00:00.000+0200\",\"Description\":\"Nowa\"}"));
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("newest first", "Nowa", ((IncidentVehicle) rows.getAdapter().getItem(0)).getDescription());
    }

    @Test
    public void refreshShowsAFaultChangedByTheMainApp() {
        IncidentVehicleListActivity list = start(IncidentVehicleListActivity.class, "LOCOMOTIVE_ID", "EU07-1002");
        ContentValues synced = new ContentValues();
        synced.put("Content", "{\"Incidents\":[{\"Id\":\"5201\",\"CreateDate\":\"2020-09-09T08:00:00.000+0200\","
                + "\"Description\":\"Oświetlenie kabiny naprawione częściowo\",\"Pos\":\"1\"},{\"Id\":\"5202\","
                + "\"CreateDate\":\"2020-09-10T12:30:00.000+0200\",\"Description\":\"Pęknięta szyba boczna\",\"Pos\":\"2\"}]}");
        // Rewrites the locomotive row's Content in the provider, keeping both faults but changing
        // the description of fault 5201.
        list.getContentResolver().update(Uri.parse("content://pl.melrito.railsmobile.provider/Locomotive"), synced,
                "Id=?", new String[]{"EU07-1002"});

        // After refresh, the same two rows remain, newest first. Fault 5201, dated 09-09, is
        // therefore at position 1 and shows the new text.
        list.findViewById(ViewIds.incident_refresh_button).performClick();
        ListView rows = list.findViewById(ViewIds.items_list_view);
        assertEquals("same count, other text: shown, newest first", "Oświetlenie kabiny naprawione częściowo",
                ((IncidentVehicle) rows.getAdapter().getItem(1)).getDescription());
    }

    @Test
    public void faultFormQueuesTheFaultWithItsDictionaryDefect() {
        // Both settings are turned on before the form is created.
        StandIns.config("IncidentVehicleShowTypeLookup", "DSATIncidentsVisible");
        IncidentVehicleActivity form = start(IncidentVehicleActivity.class, "LOCOMOTIVE_ID", "SM42-1201");
        View save = form.findViewById(ViewIds.btn_save);
        // Save stays INVISIBLE until a description is typed.
        assertEquals(View.INVISIBLE, save.getVisibility());
        ((EditText) form.findViewById(ViewIds.input_incident_vehicle_description)).setText("Wyciek oleju przy pompie");
        assertEquals(View.VISIBLE, save.getVisibility());
        ((CheckBox) form.findViewById(ViewIds.dsatCheckbox)).setChecked(true);
        ((CheckBox) form.findViewById(ViewIds.cb_incident_isDefect)).setChecked(true);
        Spinner locations = form.findViewById(ViewIds.sp_defect_type);
        // Selects the location by its label rather than by a fixed index, because the order comes
        // from dictionary data.
        for (int i = 0; i < locations.getCount(); i++) {
            if ("Silnik spalinowy".equals(locations.getItemAtPosition(i))) {
                locations.setSelection(i);
            }
        }
        // After idling, the subtype spinner holds only the subtypes of the chosen location.
        idle();
        assertEquals("diesel defects only", "Wyciek oleju z silnika",
                ((Spinner) form.findViewById(ViewIds.sp_defect_subtype)).getSelectedItem().toString());

        // Saving queues an IncidentVehicle document. Its JSON is parsed back, and the expected
        // values are worker 101, defect id 5, and both flags true.
        save.performClick();
        List<Document> queued = DocumentManager.findDocuments("IncidentVehicle", null);
        IncidentVehicle fault = GsonProvider.getDefaultGson().fromJson(queued.get(0).getDetailsContent(), IncidentVehicle.class);
        assertEquals("SM42-1201 101 Wyciek oleju przy pompie 5 true true", fault.getLocomotiveId() + " " + fault.getCreatedByWorkerId()
                + " " + fault.getDescription() + " " + fault.getDefectId() + " " + fault.isDefect() + " " + fault.getFromDSAT());
        // The form returns OK with NEW_INCIDENT containing the description, and sends one provider
        // notification.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(shadowOf(form).getResultIntent().getStringExtra("NEW_INCIDENT").contains("Wyciek oleju przy pompie"));
        assertEquals(1, shadowOf(form.getContentResolver()).getNotifiedUris().size());
    }

    @Test
    public void faultFormClosesForAVehicleNotInTheDictionary() {
        // In train-car mode with an id that is not in the dictionary, the form shows a toast, sets
        // RESULT_CANCELED and finishes during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncidentVehicleActivity.class)
                .putExtra("TRAINCAR_MODE", true).putExtra("TRAINCAR_ID", "99999999999-9");
        IncidentVehicleActivity form = Robolectric.buildActivity(IncidentVehicleActivity.class, intent).setup().get();
        assertEquals("Brak pojazdu w słowniku", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }
}
