/*
 * Sets a document's send status and saves it, changes the status of documents by local id, and
 * lists documents of one type through ProviderQueries. Every value is bound as an argument, and
 * the sort order is passed through unchanged.
 */
package pl.melrito.railsmobile.coreprovider.business;

import android.content.ContentValues;

import java.util.Date;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;

/**
 * Documents kept in the main application, which sends the queued ones to the server.
 */
public class DocumentManager {

    /**
     * Saves the document marked for sending.
     */
    public static void queueForSend(Document document) {
        // The status is set on the caller's object before saving, so the caller sees ToSend
        // afterwards too.
        document.setSendStatus(Document.DocumentSendStatus.ToSend);
        ProviderQueries.saveDocument2(document);
    }

    /**
     * Saves the document as a working copy, which is not sent.
     */
    public static void setWorkStatus(Document document) {
        document.setSendStatus(Document.DocumentSendStatus.Work);
        ProviderQueries.saveDocument2(document);
    }

    public static void updateStatus(String localId, int status) {
        ContentValues values = new ContentValues(1);
        // Only the Status column changes, on every row with that LocalId.
        values.put("Status", status);
        ProviderQueries.updateDocuments(values, "LocalId=?", new String[]{localId});
    }

    public static List<Document> findDocuments(String type, String sortOrder) {
        return ProviderQueries.queryDocuments("Type=?", new String[]{type}, sortOrder, null);
    }

    public static List<Document> findDocuments(String type, int status) {
        // No sort order is given, so rows come in whatever order the query gives without one.
        return findDocuments(type, status, null);
    }

    public static List<Document> findDocuments(String type, int status, String sortOrder) {
        return ProviderQueries.queryDocuments("Type=? AND Status=?",
                new String[]{type, String.valueOf(status)}, sortOrder, null);
    }

    /**
     * Documents of the type created at or after the given time.
     */
    public static List<Document> findDocumentsSince(String type, Date from, String sortOrder) {
        // The time is bound as milliseconds since the epoch, so 1.5 s after it is "1500".
        // CreateDate must be stored in that unit for >= to compare correctly.
        return ProviderQueries.queryDocuments("Type=? AND CreateDate>=?",
                new String[]{type, String.valueOf(from.getTime())}, sortOrder, null);
    }
}
