/*
 * Callback the document list uses to ask its host for a document download.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDocument;

public interface VehicleDocumentListener {
    void onDownloadRequested(VehicleDocument item);
}
