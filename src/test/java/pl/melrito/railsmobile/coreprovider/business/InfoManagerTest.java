/*
 * Calls InfoManager.callService and DocumentDownloader.downloadFile against the server that
 * StandIns.startServer starts for each test. A Recorder callback captures either the parsed answer
 * or the failure, and which thread delivered it. Both calls finish asynchronously, so every test
 * waits with StandIns.idleUntil on a recorder field or the latest toast before asserting. The
 * tests cover a parsed answer under a progress dialog, three kinds of failure, and a file download
 * with its missing-file case.
 */
package pl.melrito.railsmobile.coreprovider.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.network.ProgressApiCallback;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;
import pl.melrito.railsmobile.mrailsdocpe.dto.Panel;

/** InfoManager's answer and failure paths and DocumentDownloader, on the business-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InfoManagerTest {

    /** Records what reaches it and on which thread, and whether its progress dialog was up. */
    static class Recorder extends ProgressApiCallback<Panel[]> {
        /**
         * Set by the callbacks and read by the idleUntil conditions. Exactly one of panels and
         * failure is expected to be set for each call.
         */
        Panel[] panels;
        GenericResponse<Object> failure;
        boolean onMainThread;

        Recorder(Activity activity) {
            // Panel[].class is the type the answer is parsed into. The activity hosts the progress
            // dialog that the tests inspect.
            super(Panel[].class, activity);
        }

        @Override
        public void onResult(Panel[] result) {
            panels = result;
            // Records whether delivery happened on the main looper, which the tests require.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onGenericResponse(GenericResponse<Object> response) {
            failure = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        StandIns.register();
        StandIns.startServer();
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void answerIsParsedIntoTheCallbacksClassOnTheMainThreadUnderAProgressDialog() throws Exception {
        Recorder recorder = new Recorder(activity);
        InfoManager.callService("DOC", "FindPanels", "{\"StationId\":\"74310\"}", recorder);
        // The progress dialog is already showing when callService returns, before any idling.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        StandIns.idleUntil(() -> recorder.panels != null);
        assertEquals(2, recorder.panels.length);
        assertEquals(3002, recorder.panels[0].getId());
        assertEquals("Gdynia Port", recorder.panels[1].getToStationName());
        assertTrue(recorder.onMainThread);
        assertNull(recorder.failure);
        assertFalse(progress.isShowing());
    }

    @Test
    public void httpErrorsBadAnswersAndNoServerReachOnGenericResponse() throws Exception {
        // Both of these calls are expected to fail. Each must reach onGenericResponse on the main
        // thread, leave panels null and close the progress dialog.
        String[][] calls = {{"DOC", "NoSuchMethod", "{}"}, {"DOC", "GetR7Doc", "501"}};
        for (String[] call : calls) {
            Recorder recorder = new Recorder(activity);
            InfoManager.callService(call[0], call[1], call[2], recorder);
            StandIns.idleUntil(() -> recorder.failure != null);
            assertTrue(recorder.onMainThread);
            assertNull(recorder.panels);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }

        // With the server address setting saved empty, the call still ends in onGenericResponse
        // rather than onResult.
        ProviderQueries.saveSetting("ServerAddress", "");
        Recorder recorder = new Recorder(activity);
        InfoManager.callService("DOC", "FindPanels", "{}", recorder);
        StandIns.idleUntil(() -> recorder.failure != null);
        assertNull(recorder.panels);
    }

    @Test
    public void downloadSavesTheServersFileInTheDownloadFolderAndToastsItsPath() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The saved file is named after the last argument, and the toast shows its full path.
        DocumentDownloader.downloadFile("RST", "VehicleBook", "EU07-1001", "EU07-1001.pdf");
        File saved = new File(folder, "EU07-1001.pdf");
        StandIns.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(saved.getPath(), ShadowToast.getTextOfLatestToast());
        // The downloaded bytes must match the file the server serves from stubs/server/files.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/VehicleBook/EU07-1001").toPath()),
                Files.readAllBytes(saved.toPath()));

        DocumentDownloader.downloadFile("RST", "VehicleBook", "EU00-0000", "EU00-0000.pdf");
        // For an unknown vehicle the toast starts with the HTTP 404 status, and no file is
        // created.
        StandIns.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("HTTP 404"));
        assertFalse(new File(folder, "EU00-0000.pdf").exists());
    }
}
