/*
 * Reports whether any document failed to send. The single instance holds no data, and each check
 * runs a new query for documents whose SendStatus equals the SendFail value.
 */
package pl.melrito.railsmobile.coreprovider.settings;

import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.util.ProviderQueries;

/**
 * The state of document sending, read from the main application's documents.
 */
public class CurrentStateHolder {

    private static final CurrentStateHolder state = new CurrentStateHolder();

    public static CurrentStateHolder getState() {
        return state;
    }

    /**
     * True while any document has failed to send.
     */
    public boolean isAnySendDocumentError() {
        // Only the selection and its argument are given; the other arguments are null.
        return !ProviderQueries.queryDocuments("SendStatus=?",
                new String[]{String.valueOf(Document.DocumentSendStatus.SendFail.getValue())}, null, null).isEmpty();
    }
}
