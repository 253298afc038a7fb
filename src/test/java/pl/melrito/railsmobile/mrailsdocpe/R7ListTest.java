/*
 * Tests the R7 list's long-press menu. Preview and edit open the wizard for a result, print sends
 * a copy to the print service, and starting, ending and continuing a ride change document
 * statuses. Two R7 documents, with statuses 1 and 2, are stored through R7WizardTest.r7 before
 * each test. The menu, confirm and click helpers are shared from that class. Each test calls start
 * itself, so a status changed beforehand is already in place when the list opens.
 */
package pl.melrito.railsmobile.mrailsdocpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.mrailsdocpe.R7WizardTest.click;
import static pl.melrito.railsmobile.mrailsdocpe.R7WizardTest.confirm;
import static pl.melrito.railsmobile.mrailsdocpe.R7WizardTest.menu;
import static pl.melrito.railsmobile.mrailsdocpe.R7WizardTest.r7;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.enums.EditMode;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7DocumentWizardActivity;
import pl.melrito.railsmobile.mrailsdocpe.activities.R7ListActivity;
import pl.melrito.railsmobile.mrailsdocpe.dto.R7Document;

/** J17 R7 list and its context menu (J18 rides, J19 print, continuing a ride through J15). */
@RunWith(RobolectricTestRunner.class)
public class R7ListTest {

    private R7ListActivity list;
    private ListView rows;

    @Before
    public void setUp() {
        StandIns.register();
        // Rows show newest first, so R7-L-2 is row 0 and R7-L-1 is row 1.
        r7("R7-L-1", 1);
        r7("R7-L-2", 2);
    }

    /** The list as the menu card opens it. */
    private void start() {
        list = Robolectric.buildActivity(R7ListActivity.class, new Intent()).setup().get();
        rows = list.findViewById(R.id.r7_document_list_view);
    }

    /** The wizard the list opened for a result. */
    private ShadowActivity.IntentForResult opened() {
        // Takes the next launch off the queue, so each call consumes one. The wizard is expected
        // as the target, with request code 780.
        ShadowActivity.IntentForResult sent = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(R7DocumentWizardActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(780, sent.requestCode);
        return sent;
    }

    @Test
    public void menuItemsOfAPreparedR7() {
        start();
        assertEquals("newest first", "R7-L-2", ((Document) rows.getAdapter().getItem(0)).getLocalId());
        menu(rows, 1, "Podgląd");
        assertEquals(EditMode.Preview, opened().intent.getSerializableExtra("MODE"));
        menu(rows, 1, "Edytuj");
        Intent edit = opened().intent;
        assertEquals(EditMode.Edit, edit.getSerializableExtra("MODE"));
        assertEquals("R7-L-1", ((Document) edit.getSerializableExtra("DOCUMENT")).getLocalId());
        menu(rows, 1, "Drukuj");
        // Print first asks for an original or a copy. Pressing copy starts the print service with
        // printType Kopia inside the JSON content.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy).performClick();
        Intent print = shadowOf(list.getApplication()).getNextStartedService();
        assertEquals("R7_Header2", print.getStringExtra("TEMPLATE"));
        assertTrue(print.getStringExtra("DOCUMENT_CONTENT").contains("\"printType\":\"Kopia\""));
        // Starting the ride on the status-1 document, after confirmation, moves it to status 2 and
        // adds one R7PECS document. The list then reloads and shows the new status.
        menu(rows, 1, "Rozpocznij jazdę");
        confirm();
        assertEquals(2, (int) r7("R7-L-1").getStatus());
        assertEquals(1, DocumentManager.findDocuments("R7PECS", 0).size());
        assertEquals("the list reloaded", 2, (int) ((Document) rows.getAdapter().getItem(1)).getStatus());
    }

    @Test
    public void anAcceptedR7EndsItsRideOrContinuesInANewR7() {
        // R7-L-1 is stored again with status 2 before the list starts, so its menu offers ending
        // the ride, which moves it to status 3.
        r7("R7-L-1", 2);
        start();
        menu(rows, 1, "Zakończ jazdę");
        confirm();
        assertEquals(3, (int) r7("R7-L-1").getStatus());

        // Continuing from R7-L-2 opens the wizard with IS_CONTINUED. That same intent then starts
        // a real wizard that is walked through to save.
        menu(rows, 0, "Kontynuuj jazdę");
        confirm();
        Intent continued = opened().intent;
        assertTrue(continued.getBooleanExtra("IS_CONTINUED", false));
        R7DocumentWizardActivity wizard = R7WizardTest.start(continued);
        assertFalse("a continued ride keeps its planer task", wizard.findViewById(R.id.input_find_planer_task).isEnabled());
        // Four Next presses reach the page that holds the save button.
        for (int page = 0; page < 4; page++) {
            click(wizard, R.id.next_button);
        }
        click(wizard, R.id.save_button);
        // r7(null) reads the newly saved R7. It names R7-L-2 as its parent and takes the train
        // number, and saving also moves R7-L-2 to status 3.
        R7Document next = (R7Document) r7(null).getDeserializedDetailsContent();
        assertEquals("R7-L-2", next.getParentDocLocalId());
        assertEquals("44115", next.getTrainNo());
        assertEquals(3, (int) r7("R7-L-2").getStatus());
    }
}
