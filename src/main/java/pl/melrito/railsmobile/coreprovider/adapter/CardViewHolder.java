/*
 * Finds a menu card's title, additional-info text and thumbnail once, when the holder is made, so
 * each later bind of the recycled card sets them through these fields without searching the view
 * tree.
 */
package pl.melrito.railsmobile.coreprovider.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.ViewIds;

/**
 * Views of one menu card.
 */
public class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView additionalInfo;
    public final ImageView thumbnail;

    public CardViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(ViewIds.title);
        additionalInfo = (TextView) itemView.findViewById(ViewIds.additionalInfo);
        thumbnail = (ImageView) itemView.findViewById(ViewIds.thumbnail);
    }
}
