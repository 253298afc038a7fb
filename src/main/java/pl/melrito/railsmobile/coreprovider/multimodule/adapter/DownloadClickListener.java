/*
 * Forwards a tap on a document row's download button to the listener held by the row's adapter,
 * passing the document bound when this listener was made.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.view.View;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDocument;

class DownloadClickListener implements View.OnClickListener {
    final VehicleDocumentViewHolder holder;
    final VehicleDocument document;

    DownloadClickListener(VehicleDocumentViewHolder holder, VehicleDocument document) {
        this.holder = holder;
        this.document = document;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is a public field that may be unset, so a tap with no listener
        // does nothing.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onDownloadRequested(document);
        }
    }
}
