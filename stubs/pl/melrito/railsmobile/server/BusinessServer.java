package pl.melrito.railsmobile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the business server that answers the app's online searches (InfoManager) and file
 * downloads (DocumentDownloader): an HTTP server on loopback, on a free port. A call is
 * POST /{module}/{method} with the request as the body. The answer is HTTP 200 with JSON (a
 * download: the file's bytes); an unknown method or file gives HTTP 404 and a request it cannot
 * read HTTP 400, each with a plain-text message. Its data are stubs/server/business-data.json
 * (one array or map per method) and the files stubs/server/files/{method}/{key}.
 */
public class BusinessServer {

    /** Folder of the data file and the files; the project's stubs/server by default. */
    public static String dataFolder = "stubs/server";

    /** Dates as the app's Gson writes them. */
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private final HttpServer server;
    private final JsonObject data;

    private BusinessServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a server on a free loopback port. */
    public static BusinessServer start() throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                new File(dataFolder, "business-data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BusinessServer server = new BusinessServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The address to keep in the app's settings, e.g. http://localhost:40123. */
    public String address() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] call = exchange.getRequestURI().getPath().substring(1).split("/");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        int status = 200;
        byte[] answer;
        try {
            answer = call.length == 2 ? answer(call[0], call[1], body) : null;
            if (answer == null) {
                status = 404;
                answer = ("Nie znaleziono: " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException | ParseException e) {
            status = 400;
            answer = ("Błędne zapytanie: " + e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The answer to one call, or null when there is no such method (or file). */
    private byte[] answer(String module, String method, String body) throws ParseException, IOException {
        switch (module + "/" + method) {
            case "DOC/FindR7Docs":
                return json(findR7Docs(object(body)));
            case "DOC/GetR7Doc":
                return json(getR7Doc(Integer.parseInt(body.trim())));
            case "DOCPE/GetTasks":
                return json(getTasks(object(body)));
            case "DOC/FindPanels":
                return json(findPanels(object(body)));
            case "DOC/GetRequiredBrakeWeightPercent":
                return json(data.getAsJsonObject("GetRequiredBrakeWeightPercent").get(Integer.toString(Integer.parseInt(body.trim()))));
            case "DOC/FindConsignmentNotes":
                return json(findConsignmentNotes(object(body)));
            case "RST/GetVehicleInfo":
                return json(getVehicleInfo(object(body)));
            case "RST/GetVehicleDefectInfo":
                return json(getVehicleDefects(object(body)));
            case "RST/VehicleBook":
            case "RST/VehicleDocument":
                return file(method, body.trim());
            default:
                return null;
        }
    }

    /**
     * R7 documents by number, panel, train number and owner (CreateBy) when given, and by train
     * date: after TrainDateFrom, not after TrainDateTo. A row is the document's R7 data without
     * its lists, with the document's id and number and the count of its train cars.
     */
    private JsonArray findR7Docs(JsonObject params) throws ParseException {
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("R7Documents")) {
            JsonObject document = element.getAsJsonObject();
            JsonObject row = document.getAsJsonObject("DetailsContent").deepCopy();
            row.addProperty("Id", document.get("Id").getAsInt());
            row.addProperty("DocumentNo", document.get("No").getAsString());
            row.addProperty("TrainCarCount", ((JsonArray) row.remove("TrainCars")).size());
            row.remove("Locomotives");
            Date trainDate = date(row.get("TrainDate"));
            if (same(row, "DocumentNo", params, "DocumentNo") && same(row, "PanelId", params, "PanelId")
                    && same(row, "TrainNo", params, "TrainNo") && same(document, "CreateBy", params, "WorkerId")
                    && (date(params.get("TrainDateFrom")) == null || trainDate.after(date(params.get("TrainDateFrom"))))
                    && (date(params.get("TrainDateTo")) == null || !trainDate.after(date(params.get("TrainDateTo"))))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The R7 document with this id (its R7 data as a JSON text, as the app keeps it), or null. */
    private JsonElement getR7Doc(int id) {
        for (JsonElement element : data.getAsJsonArray("R7Documents")) {
            if (element.getAsJsonObject().get("Id").getAsInt() == id) {
                JsonObject document = element.getAsJsonObject().deepCopy();
                document.addProperty("DetailsContent", document.get("DetailsContent").toString());
                return document;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The worker's planner tasks on the day of ForDate (any day when none is given). */
    private JsonArray getTasks(JsonObject params) throws ParseException {
        JsonArray rows = new JsonArray();
        Date forDate = date(params.get("ForDate"));
        for (JsonElement element : data.getAsJsonArray("GetTasks")) {
            JsonObject task = element.getAsJsonObject();
            if (same(task, "WorkerId", params, "WorkerId")
                    && (forDate == null || day(date(task.get("Date"))).equals(day(forDate)))) {
                rows.add(task);
            }
        }
        return rows;
    }

    /** Panels by id, by station (from or to, SLK code) and from a date on. */
    private JsonArray findPanels(JsonObject params) throws ParseException {
        JsonArray rows = new JsonArray();
        Date fromDate = date(params.get("FromDate"));
        for (JsonElement element : data.getAsJsonArray("FindPanels")) {
            JsonObject panel = element.getAsJsonObject();
            if (same(panel, "Id", params, "Id")
                    && (same(panel, "FromStationId", params, "StationId") || same(panel, "ToStationId", params, "StationId"))
                    && (fromDate == null || !date(panel.get("Date")).before(fromDate))) {
                rows.add(panel);
            }
        }
        return rows;
    }

    /** Consignment notes of the panel, at the junction station when one is given. */
    private JsonArray findConsignmentNotes(JsonObject params) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("FindConsignmentNotes")) {
            JsonObject note = element.getAsJsonObject();
            if (same(note, "PanelId", params, "PanelId") && same(note, "JunctionStationId", params, "JunctionStationId")) {
                rows.add(note);
            }
        }
        return rows;
    }

    /**
     * The vehicle of that number and kind, with RequestedLocDriverHasPermission telling whether
     * the asking driver (LocDriverId) is among its permitted drivers; null when unknown.
     */
    private JsonElement getVehicleInfo(JsonObject params) {
        for (JsonElement element : data.getAsJsonArray("GetVehicleInfo")) {
            JsonObject vehicle = element.getAsJsonObject();
            if (same(vehicle, "VehicleId", params, "VehicleId") && same(vehicle, "VehicleKind", params, "VehicleKind")) {
                JsonObject info = vehicle.deepCopy();
                JsonArray permitted = (JsonArray) info.remove("PermittedLocDrivers");
                info.addProperty("RequestedLocDriverHasPermission", permitted.contains(params.get("LocDriverId")));
                return info;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The defects and inspections of the vehicle of that number and kind (VehicleKind 1: a locomotive). */
    private JsonArray getVehicleDefects(JsonObject params) {
        JsonArray rows = new JsonArray();
        boolean locomotive = params.get("VehicleKind").getAsInt() == 1;
        for (JsonElement element : data.getAsJsonArray("GetVehicleDefectInfo")) {
            JsonObject defect = element.getAsJsonObject();
            if (same(defect, "VehicleId", params, "VehicleId") && defect.get("IsLocomotive").getAsBoolean() == locomotive) {
                rows.add(defect);
            }
        }
        return rows;
    }

    /** The bytes of files/{method}/{key}, or null when there is no such file. */
    private byte[] file(String method, String key) throws IOException {
        File folder = new File(new File(dataFolder, "files"), method);
        File file = new File(folder, key);
        if (!file.isFile() || !folder.equals(file.getParentFile())) {
            return null;
        }
        return Files.readAllBytes(file.toPath());
    }

    /** True when the request leaves the field out, or the row holds the same value. */
    private static boolean same(JsonObject row, String rowKey, JsonObject params, String paramKey) {
        JsonElement wanted = params.get(paramKey);
        if (wanted == null || wanted.isJsonNull()) {
            return true;
        }
        JsonElement value = row.get(rowKey);
        return value != null && !value.isJsonNull() && value.getAsString().equals(wanted.getAsString());
    }

    private static JsonObject object(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static Date date(JsonElement value) throws ParseException {
        return value == null || value.isJsonNull() ? null : new SimpleDateFormat(DATE_PATTERN).parse(value.getAsString());
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static byte[] json(JsonElement element) {
        return (element == null ? JsonNull.INSTANCE : element).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
