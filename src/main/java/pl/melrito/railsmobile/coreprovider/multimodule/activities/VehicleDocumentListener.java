/*
 * Handles download requests from the vehicle's document list by starting a file download for the
 * chosen document.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDocument;
import pl.melrito.railsmobile.coreprovider.business.DocumentDownloader;

class VehicleDocumentListener implements pl.melrito.railsmobile.coreprovider.multimodule.adapter.VehicleDocumentListener {
    final VehicleActivity activity;

    VehicleDocumentListener(VehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadRequested(VehicleDocument document) {
        // Documents without an attachment id are ignored. The download uses the id as its key, the
        // class simple name "VehicleDocument" as its type and the document's own file name.
        if (document.getAttachmentId() != null) {
            DocumentDownloader.downloadFile("RST", VehicleDocument.class.getSimpleName(), document.getAttachmentId().toString(), document.getFileName());
        }
    }
}
