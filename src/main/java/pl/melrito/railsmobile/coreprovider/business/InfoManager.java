/*
 * Sends a text body by HTTP POST to the business server and returns the answer. post performs the
 * blocking exchange and is also used by DocumentDownloader, while callService runs it on a new
 * thread and parses the JSON there. onStart runs on the caller's thread before the request;
 * onFinish and then onData or onGenericResponse are posted to the main thread through a Handler,
 * so they run there in that order.
 */
package pl.melrito.railsmobile.coreprovider.business;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.network.GenericInfoCallback;
import pl.melrito.railsmobile.coreprovider.util.GsonProvider;

/**
 * Calls the business server. A call is POST {ServerAddress}/{module}/{method} with the body as
 * UTF-8 text; the server's address is the main application's setting "ServerAddress". A good
 * answer is HTTP 200 with a JSON body.
 */
public class InfoManager {

    static final String SERVER_ADDRESS = "ServerAddress";

    /**
     * Sends the call off the main thread. On the main thread the callback then gets the answer
     * parsed with Gson into its response class (onData), or, when the call fails (no connection,
     * an HTTP error, an answer that does not parse), a GenericResponse (onGenericResponse).
     */
    public static void callService(final String module, final String method, final String body, final GenericInfoCallback<?> callback) {
        // Read once per call on the caller's thread, before the request thread starts.
        final String address = KeyValueStore.lookupValue(SERVER_ADDRESS);
        final Handler mainThread = new Handler(Looper.getMainLooper());
        // Called before the thread starts, so it always comes before onFinish.
        callback.onStart();
        new Thread(() -> {
            try {
                // A failed parse ends in the same catch as a failed request, so the callback
                // cannot tell them apart.
                final Object data = GsonProvider.getDefaultGson().fromJson(
                        new String(post(address, module, method, body), StandardCharsets.UTF_8), callback.getResponseClass());
                mainThread.post(() -> {
                    callback.onFinish();
                    callback.onData(data);
                });
            } catch (final Exception e) {
                mainThread.post(() -> {
                    callback.onFinish();
                    // The exception is not passed on: the callback gets a new GenericResponse made
                    // with no arguments.
                    callback.onGenericResponse(new GenericResponse<>());
                });
            }
        }).start();
    }

    /**
     * Posts the body and returns the answer's bytes; any answer but HTTP 200 throws, with the
     * status and the server's text as the message.
     */
    static byte[] post(String address, String module, String method, String body) throws IOException {
        // For module "Docs" and method "Get", the URL is the address followed by "/Docs/Get", and
        // a trailing slash on the address gives "//".
        HttpURLConnection connection = (HttpURLConnection) new URL(address + "/" + module + "/" + method).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode sends the request and waits for the status, and any code but 200,
            // even 201 or 204, throws.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + ": "
                        + new String(readAll(connection.getErrorStream()), StandardCharsets.UTF_8));
            }
            return readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A null stream, which getErrorStream may give when the server sent no body, yields an
        // empty array, so the message is then, for example, "HTTP 500: " alone.
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
        }
        return bytes.toByteArray();
    }
}
