/*
 * Ties each content-provider resource to a numeric code and a table name, and builds its path and
 * content URI from them. The static block indexes every constant by its code in codesById. Because
 * all codes are distinct, no entry overwrites another.
 */
package pl.melrito.railsmobile.coreprovider.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Определяет коды для идентификации данных, для сопоставления путей из ContentProvider'a
 */
public enum ContentCode {
    DocumentsCode(1, "Document"),
    StationsCode(4, "Station"),
    WorkersCode(5, "Worker"),
    LocomotivesCode(6, "Locomotive"),
    DictionariesCode(7, "Dictionary"),
    TrainCarsCode(8, "TrainCar"),
    DefectsCode(9, "Defect"),
    TracksCode(10, "Track"),
    ProductsCode(11, "Product"),
    WorkDevicesCode(12, "WorkDevice"),
    TrainScheduleCode(13, "TrainSchedule"),
    TrainRouteCode(14, "TrainRoute"),
    CompositionsCode(30, "Composition"),
    CompositionItemsCode(31, "CompositionItem"),
    SettingsCode(99, "Settings"),
    DocumentIdCode(101, "Document"),
    StationIdCode(104, "Station"),
    WorkerIdCode(105, "Worker"),
    LocomotiveIdCode(106, "Locomotive"),
    DictionaryIdCode(107, "Dictionary"),
    DocumentsByTypeCode(201, "Document"),
    SynchronizeAll(301, "SynchronizeAll");

    private final int code;
    private String table;
    private static Map<Integer, ContentCode> codesById =
            new HashMap<Integer, ContentCode>();

    static {
        for (ContentCode aRestMethod : values()) {
            codesById.put(aRestMethod.getCode(), aRestMethod);
        }
    }

    ContentCode(int id, String table) {
        this.table = table;
        this.code = id;
    }

    public int getCode() {
        return code;
    }

    /**
     * The code range picks the path form. DocumentsByTypeCode (201) gives "document/type/#",
     * DocumentIdCode (101) gives "document/#", and SettingsCode (99) gives plain "settings".
     */
    public String getPath() {
        if (code > 200) {
            return table.toLowerCase() + "/type/#";
        } else if (code > 100) {
            return table.toLowerCase() + "/#";
        }
        return table.toLowerCase();
    }

    public Uri getUri() {
        Uri uri = Uri.parse("content://pl.melrito.railsmobile.provider/"
                + getPath());
        return uri;
    }

    /**
     * Returns the table name, which several constants share, e.g. DocumentsCode, DocumentIdCode
     * and DocumentsByTypeCode all print "Document".
     */
    @Override
    public String toString() {
        return table;
    }
}
