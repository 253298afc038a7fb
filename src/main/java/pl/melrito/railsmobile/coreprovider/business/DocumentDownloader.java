/*
 * Pairs InfoManager.post with a file write. The server address and target file are fixed on the
 * calling thread, and the request, the write and the toast happen on a new thread started for each
 * call.
 */
package pl.melrito.railsmobile.coreprovider.business;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import pl.melrito.railsmobile.coreprovider.util.AppContext;
import pl.melrito.railsmobile.coreprovider.util.ToastUtil;

/**
 * Fetches files from the business server.
 */
public class DocumentDownloader {

    /**
     * Off the main thread, asks the server for the file (InfoManager's call, the key as the body)
     * and saves it under fileName in the app's Download folder; a toast then shows the saved
     * file's path, or why the download failed.
     */
    public static void downloadFile(final String module, final String method, final String key, final String fileName) {
        // Read before the thread starts, so a later change to the setting does not affect this
        // download.
        final String address = KeyValueStore.lookupValue(InfoManager.SERVER_ADDRESS);
        final File file = new File(AppContext.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        new Thread(() -> {
            try {
                byte[] content = InfoManager.post(address, module, method, key);
                // FileOutputStream replaces any earlier file of that name, and the stream is
                // closed before the toast reports the path.
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(content);
                }
                ToastUtil.showToastSafely(file.getPath());
            } catch (Exception e) {
                // Both a failed request and a failed write end here; for an error answer, the
                // message reads like "HTTP 404: " followed by the server's text.
                ToastUtil.showToastSafely(e.getMessage());
            }
        }).start();
    }
}
