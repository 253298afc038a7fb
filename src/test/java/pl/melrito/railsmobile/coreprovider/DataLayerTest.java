/*
 * Checks DictionaryRepository, CompositionRepository, DocumentManager, DateFormats2 and Document's
 * send-failure counting against the data MainAppProvider loads on register. Each test gets a
 * freshly registered provider from setUp, so documents saved or settings changed in one test do
 * not carry over. Finders take patterns with % wildcards. List results are compared through their
 * toString, so order matters.
 */
package pl.melrito.railsmobile.coreprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.melrito.railsmobile.StandIns;
import pl.melrito.railsmobile.coreprovider.business.CompositionRepository;
import pl.melrito.railsmobile.coreprovider.business.DictionaryRepository;
import pl.melrito.railsmobile.coreprovider.business.DocumentManager;
import pl.melrito.railsmobile.coreprovider.business.StationCodeType;
import pl.melrito.railsmobile.coreprovider.dto.composition.Composition;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.LocomotiveTakeOver;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;

/** The rules the document jobs rest on: dictionary finders, document queue and status, dates, send failures. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Before
    public void setUp() {
        // A fresh provider per test; otherwise the document test's writes and the date test's
        // config change would leak into later tests.
        StandIns.register();
    }

    /**
     * Stations give their name and any other row is cast to Worker, so a list of other rows would
     * throw ClassCastException. List.toString gives the "[a, b]" form compared in the asserts.
     */
    private static String names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            names.add(row instanceof Station ? ((Station) row).getName() : ((Worker) row).getFullName());
        }
        return names.toString();
    }

    @Test
    public void stationAndWorkerFindersLeaveOutDeletedRowsAndOtherGroups() {
        // Searching by SLK code leaves out a station that matches by name but has no SLK code, as
        // the second assert shows.
        assertEquals("[Poznań Franowo, Poznań Główny]",
                names(DictionaryRepository.findStations("Pozna%", StationCodeType.SlkCode, null, true)));
        assertEquals("no SLK code", 0, DictionaryRepository.findStations("%Frankfurt%", StationCodeType.SlkCode, null, true).size());
        // One of the three codes is unknown; unknown codes are dropped rather than failing the
        // lookup, which gives 2.
        assertEquals(2, DictionaryRepository.findStationsByCodes(new String[]{"12500", "16203", "99999"}, StationCodeType.SlkCode).size());
        assertEquals("Kutno", DictionaryRepository.findStationByCode(StationCodeType.SlkCode, "12500").getName());
        // Single lookups return null, not an exception, for an unknown code or id.
        assertNull(DictionaryRepository.findStationByCode(StationCodeType.SlkCode, "99999"));

        // A mask or a list of ints selects worker groups: mask 0 returns four rows here, while
        // mask 3 narrows them to two.
        assertEquals("drivers (mask 3)", "[Jan Kowalski, Piotr Wiśniewski]", names(DictionaryRepository.findWorkers("%%", 3, true)));
        assertEquals(4, DictionaryRepository.findWorkers("%%", 0, true).size());
        assertEquals("[Adam Nowak]", names(DictionaryRepository.findWorkers("%Now%", Arrays.asList(4), true)));
        assertEquals("4821", DictionaryRepository.findWorkerById("101").getPin());
        assertTrue(DictionaryRepository.findWorkerById("103").isDriver());
        assertNull(DictionaryRepository.findWorkerById("999"));
    }

    @Test
    public void vehicleProductAndDefectFinders() {
        assertEquals("ET22", DictionaryRepository.findLocomotives("%22%", null, true).get(0).getSeriesName());
        // The incident list is read from the locomotive's stored content, here one entry.
        assertEquals(1, DictionaryRepository.findLocomotiveById("EU07-1001").getIncidentVehicleListFromContent().size());
        assertNull(DictionaryRepository.findLocomotiveByNo("EU07-9999"));
        assertEquals(2, DictionaryRepository.mapLocomotivesByNo(new String[]{"EU07-1001", "SM42-1201"}).size());
        assertEquals("Zacns", DictionaryRepository.findTrainCarByNo("33517880123-4").getSeries());
        assertEquals(2, DictionaryRepository.findTrainCars("%6650%", null, true).size());
        assertEquals(3, DictionaryRepository.findTrainCarsByIds(new String[]{"31514665001-1", "31514665002-9", "33517880123-4"}).size());
        assertEquals("30/1202", DictionaryRepository.findProducts("%napęd%", true).get(0).getWarningStickersNo());

        assertEquals("[Kabina, Pantograf, Układ hamulcowy]", DictionaryRepository.findTypeCodes(2, false).toString());
        // The boolean filter narrows the defects of a type code: true returns one, null leaves
        // both.
        assertEquals("[Uszkodzony zawór hamulca]", DictionaryRepository.findDefects(2, true, true, "Układ hamulcowy").toString());
        assertEquals(2, DictionaryRepository.findDefects(2, false, null, "Układ hamulcowy").size());

        // The broadcast must notify exactly the one synchronize-all URI asserted below; any extra
        // notification changes the list and fails the assert.
        DictionaryRepository.broadcastLocomotiveSync();
        List<Uri> notified = new ArrayList<>();
        for (org.robolectric.shadows.ShadowContentResolver.NotifiedUri uri
                : shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getNotifiedUris()) {
            notified.add(uri.uri);
        }
        assertEquals("[content://pl.melrito.railsmobile.provider/synchronizeall/type/6]", notified.toString());

        // Items come back with their vehicles filled in and are indexed in composition order:
        // index 1 holds a locomotive, index 2 a train car.
        Composition composition = CompositionRepository.getWithItems(2);
        assertEquals("SM42-1201", composition.getItems().get(1).getLocomotive().getNo());
        assertEquals("33517880123-4", composition.getItems().get(2).getTrainCar().getNo());
    }

    @Test
    public void documentsAreQueuedWorkedOnAndFoundByTypeStatusAndDate() {
        // The details of the TOL document are JSON, parsed with the default Gson into
        // LocomotiveTakeOver.
        List<Document> tol = DocumentManager.findDocuments("TOL", 0);
        assertEquals(1, tol.size());
        assertEquals("102", GsonProvider.getDefaultGson().fromJson(tol.get(0).getDetailsContent(), LocomotiveTakeOver.class).getAssistantId());

        Document draft = new Document();
        draft.setType("BTC");
        draft.setStatus(0);
        draft.setCreateBy("101");
        draft.setCreateDate(new Date(1600000000000L));
        // setWorkStatus and queueForSend both save the draft, and the single BTC row afterwards
        // shows that the second save updates the first. The draft is never given a local id
        // directly, so the later updateStatus call relies on these saves having set it.
        DocumentManager.setWorkStatus(draft);
        DocumentManager.queueForSend(draft);
        List<Document> btc = DocumentManager.findDocuments("BTC", 0, "CreateDate DESC");
        assertEquals("saved again in place", 1, btc.size());
        assertEquals(Document.DocumentSendStatus.ToSend, btc.get(0).getSendStatus());

        DocumentManager.updateStatus(draft.getLocalId(), 3);
        // After the status change, the overload without a status finds the row at status 3, and
        // the status-0 query no longer finds it.
        assertEquals(3, (int) DocumentManager.findDocuments("BTC", "CreateDate").get(0).getStatus());
        assertEquals(0, DocumentManager.findDocuments("BTC", 0).size());
        // The create date is compared against the since date: one second before finds the
        // document, one second after does not.
        assertEquals(1, DocumentManager.findDocumentsSince("BTC", new Date(1599999999000L), null).size());
        assertEquals(0, DocumentManager.findDocumentsSince("BTC", new Date(1600000001000L), null).size());
    }

    @Test
    public void dateFormatsAndSendFailureCounting() throws Exception {
        Date date = DateFormats2.dateTimeMinuteFormat.parse("2020-09-10 06:30");
        assertEquals("2020-09-10", DateFormats2.dateFormat.format(date));
        // 2 hours 59 minutes give 2, so only whole hours count.
        assertEquals(2, DateFormats2.hoursBetween(date, DateFormats2.dateTimeMinuteFormat.parse("2020-09-10 09:29")));

        Document document = new Document();
        // With the seeded configuration, the first three failures return false and leave the
        // status Work. The fourth returns true and marks the document SendFail.
        for (int fail = 1; fail <= 3; fail++) {
            assertFalse(document.setFailSend("timeout"));
        }
        assertEquals(Document.DocumentSendStatus.Work, document.getSendStatus());
        assertTrue("the 4th failure passes the limit of 3", document.setFailSend("timeout"));
        assertEquals(Document.DocumentSendStatus.SendFail, document.getSendStatus());

        // A Config with empty Resources removes the limit: the first failure marks SendFail at
        // once, yet setFailSend still returns false.
        ProviderQueries.saveSetting("Config", "{\"Name\":\"PE\",\"Resources\":{}}");
        Document unlimited = new Document();
        assertFalse(unlimited.setFailSend("timeout"));
        assertEquals("no limit: failed at once", Document.DocumentSendStatus.SendFail, unlimited.getSendStatus());
    }
}
