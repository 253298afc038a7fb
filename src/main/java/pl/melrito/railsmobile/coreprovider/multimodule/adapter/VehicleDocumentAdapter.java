/*
 * Feeds a RecyclerView with vehicle documents: onCreateViewHolder inflates a row and gives the
 * holder a reference to this adapter, onBindViewHolder hands filling to
 * VehicleDocumentViewHolder.bind, and two static helpers build each row's title and validity text.
 * Download taps reach the public listener field through DownloadClickListener.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.LayoutIds;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDocument;
import pl.melrito.railsmobile.coreprovider.util.DateFormats2;

public class VehicleDocumentAdapter extends RecyclerView.Adapter<VehicleDocumentViewHolder> {

    public VehicleDocumentListener listener;
    /**
     * The caller's list is held by reference, so items added or removed later show only after the
     * RecyclerView is notified of the change.
     */
    private List<VehicleDocument> documents;

    public VehicleDocumentAdapter(Context ctx, List<VehicleDocument> docs) {
        this.documents = docs;
    }


    @Override
    public VehicleDocumentViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(LayoutIds.vehicle_document_list_row, parent, false);
        return new VehicleDocumentViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(VehicleDocumentViewHolder holder, int position) {
        holder.bind(documents.get(position), position);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    static String describeDocument(int position, VehicleDocument doc) {
        // Rows are numbered from 1, e.g. position 0, type "Cert" and number "7" give "1. Cert 7";
        // a null number leaves a trailing space.
        return String.format("%s. %s %s",
                position+1,
                doc.getTypeName(),
                (doc.getNumber() != null) ? doc.getNumber() : "");
    }

    static String describeValidity(VehicleDocument doc) {
        // Each missing date is replaced by the fixed text "b.d.", so a document with one or both
        // ends open still gets a complete line.
        return String.format("wa\u017cny od %s do %s",
                (doc.getDateFrom() == null) ?
                        "b.d." :
                        DateFormats2.dateFormat.format(doc.getDateFrom()),
                (doc.getDateTo() == null) ?
                        "b.d." :
                        DateFormats2.dateFormat.format(doc.getDateTo()));
    }

}
