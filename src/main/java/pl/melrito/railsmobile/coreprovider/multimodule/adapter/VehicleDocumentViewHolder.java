/*
 * Caches one document row's title, subtitle and download button, and fills them from a
 * VehicleDocument using the adapter's static text helpers.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.ViewIds;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDocument;

public class VehicleDocumentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so DownloadClickListener reads the adapter's listener at tap time, not at bind time.
     */
    final VehicleDocumentAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    Button downloadButton;

    public VehicleDocumentViewHolder(VehicleDocumentAdapter adapter, View item) {
        super(item);
        this.adapter = adapter;
        titleView = (TextView)item.findViewById(ViewIds.title);
        subtitleView = (TextView)item.findViewById(ViewIds.subtitle1);
        downloadButton = (Button)item.findViewById(ViewIds.download_button);
    }

    public void bind(VehicleDocument item, int position) {
        // A new listener is attached on each bind because the holder is recycled for other
        // documents.
        downloadButton.setOnClickListener(new DownloadClickListener(this, item));
        titleView.setText(VehicleDocumentAdapter.describeDocument(position, item));
        subtitleView.setText(VehicleDocumentAdapter.describeValidity(item));
        // The download button is shown only for documents with an attachment id.
        downloadButton.setVisibility((item.getAttachmentId() != null) ? View.VISIBLE : View.GONE);
    }
}
